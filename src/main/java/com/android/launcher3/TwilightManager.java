package com.android.launcher3;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public class TwilightManager {
    private static final String TAG = "TwilightManager";

    public static TwilightManager instance;

	public final Context context;
    public final LocationManager locationManager;

    /**
     * The reference is final, so updates go through its public fields in place.
     */
    public final Snapshot state = new Snapshot();

    public TwilightManager(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * @param provider the provider name to query
     * @return the last known location for this provider, or null if it is disabled or unavailable
     */
    public final Location getLastKnownLocation(String provider) {
        // Any exception, such as a missing permission or an unknown provider, is logged and
        // reported as null.
        try {
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to get last known location", e);
        }
        return null;
    }

    public static class Snapshot {
        public boolean isNight;
        public long sunset;
    }
}
