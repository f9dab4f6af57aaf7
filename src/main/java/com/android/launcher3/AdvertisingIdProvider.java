/*
 * Supplies the advertising ID and limit-ad-tracking flag from Google Play services and caches both
 * until an elapsed-realtime expiry. The expiry's TTL comes from config.cacheSettings, keyed by the
 * caller's string. getMd5AdvertisingId hashes the cached ID. getAdInfoIfAllowed returns an empty
 * ID when a flag, the ADVERTISING cache policy and the request options together deny access. Every
 * other path runs through fetchAdInfo, so they all share cachedAdId, limitAdTracking and
 * cacheExpiry.
 */
package com.android.launcher3;

import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Objects;

public final class AdvertisingIdProvider extends InitializableComponent {

    public String cachedAdId;
    public boolean limitAdTracking;
    public long cacheExpiry;

    public AdvertisingIdProvider(ComponentHost adConfig) {
        super(adConfig);
    }

    @Deprecated
    public final Pair<String, Boolean> fetchAdInfo(String str) {
        checkInitialized();
        AdvertisingContext advertisingContext = (AdvertisingContext) config.adContext;
        Objects.requireNonNull(advertisingContext);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Refetches only when nothing is cached or the expiry has passed. elapsedRealtime is
        // monotonic, so wall-clock changes cannot extend or cut short the cache.
        if (this.cachedAdId == null || elapsedRealtime >= this.cacheExpiry) {
            CacheSettings cacheSettings = config.cacheSettings;
            Objects.requireNonNull(cacheSettings);
            // The expiry is set before the fetch, so a failed fetch still caches "" until the TTL
            // runs out. For example, now 1000 ms with a TTL of 60000 gives an expiry of 61000.
            this.cacheExpiry = elapsedRealtime + cacheSettings.getTtl(str, CachePolicy.DEFAULT_TTL);
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.config.appContext);
                this.cachedAdId = adInfo.getId();
                this.limitAdTracking = adInfo.isLimitAdTrackingEnabled();
                // A null ID becomes "", so callers never receive null and the non-null cache
                // suppresses refetching until expiry.
                if (this.cachedAdId == null) {
                    this.cachedAdId = "";
                }
            } catch (Exception exception) {
                getLogger().warn.log("Unable to get advertising id", exception);
                // On failure limitAdTracking keeps whatever value it held before.
                this.cachedAdId = "";
            }
        }
        return new Pair<>(cachedAdId, Boolean.valueOf(limitAdTracking));
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled, whatever the configuration.
        return false;
    }

    @Deprecated
    public final String getMd5AdvertisingId(String str) {
        checkInitialized();
        String str2 = (String) fetchAdInfo(str).first;
        MessageDigest md5Digest = DigestUtils.getMd5Digest();
        // Returns null when no MD5 digest is available, so callers must handle null.
        if (md5Digest == null) {
            return null;
        }
        // The positive BigInteger plus %032X keeps leading zeros, so a digest beginning with byte
        // 0x0A prints as "0A…" and the result is always 32 uppercase hex digits.
        return String.format(Locale.US, "%032X", new BigInteger(1, md5Digest.digest(str2.getBytes())));
    }

    public final Pair<String, Boolean> getAdInfoIfAllowed(String str, AdRequestOptions adRequestOptions) {
        // All three conditions must hold to withhold the ID; otherwise the cached or freshly
        // fetched pair is returned.
        if (LazyFlagSupplier.isEnabled() && config.cacheSettings.isEnabled(CachePolicy.ADVERTISING) && !adRequestOptions.isAllowed()) {
            return new Pair<>("", Boolean.FALSE);
        }
        return fetchAdInfo(str);
    }
}
