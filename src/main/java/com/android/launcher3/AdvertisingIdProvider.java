package com.android.launcher3;

import android.os.SystemClock;
import android.util.Pair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Objects;

public final class AdvertisingIdProvider extends AdInfoBase {

    public String cachedAdId;
    public boolean limitAdTracking;
    public long cacheExpiry;

    public AdvertisingIdProvider(AdConfig adConfig) {
        super(adConfig);
    }

    @Deprecated
    public final Pair<String, Boolean> fetchAdInfo(String str) {
        ensureInitialized();
        AdvertisingContext advertisingContext = (AdvertisingContext) config.adContext;
        Objects.requireNonNull(advertisingContext);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The cache is keyed on elapsedRealtime, so changes to the wall clock do not move the
        // expiry.
        if (this.cachedAdId == null || elapsedRealtime >= this.cacheExpiry) {
            CacheSettings cacheSettings = config.cacheSettings;
            Objects.requireNonNull(cacheSettings);
            // The expiry is set before the fetch, so a failed or empty result is also kept for the
            // full TTL rather than retried on every call.
            this.cacheExpiry = elapsedRealtime + cacheSettings.getTtl(str, CachePolicy.DEFAULT_TTL);
            try {
                AdInfoFetcher.AdInfo adInfo = AdInfoFetcher.fetch(this.config.appContext);
                this.cachedAdId = adInfo.advertisingId;
                this.limitAdTracking = adInfo.limitAdTracking;
                // A null id and any exception both become "". After the first call, cachedAdId is
                // never null.
                if (this.cachedAdId == null) {
                    this.cachedAdId = "";
                }
            } catch (Exception exception) {
                getLogger().warn.log("Unable to get advertising id", exception);
                this.cachedAdId = "";
            }
        }
        return new Pair<>(cachedAdId, Boolean.valueOf(limitAdTracking));
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Deprecated
    public final String getMd5AdvertisingId(String str) {
        ensureInitialized();
        String str2 = (String) fetchAdInfo(str).first;
        MessageDigest md5Digest = DigestUtils.getMd5Digest();
        if (md5Digest == null) {
            return null;
        }
        // A BigInteger with signum 1 stays non-negative, and "%032X" zero-pads it to 32 uppercase
        // hex digits. getBytes uses the platform default charset.
        return String.format(Locale.US, "%032X", new BigInteger(1, md5Digest.digest(str2.getBytes())));
    }

    public final Pair<String, Boolean> getAdInfoIfAllowed(String str, AdRequestOptions adRequestOptions) {
        // When this check blocks the request, it returns "" and false without fetching and without
        // touching the cache or its expiry.
        if (FeatureFlags.isEnabled() && config.cacheSettings.isEnabled(CachePolicy.ADVERTISING) && !adRequestOptions.isAllowed()) {
            return new Pair<>("", Boolean.FALSE);
        }
        return fetchAdInfo(str);
    }
}
