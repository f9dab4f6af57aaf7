/*
 * Location callback that turns a fresh fix into a weather request. The latest location in the
 * result is wrapped as Coordinates and passed, with the view's weatherCallback, to its
 * weatherProvider.
 */
package com.android.launcher3;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Receives the location the smartspace asked for when no last location was known, and fetches the
 * weather there.
 */
public final class LocationCallbackHandler extends LocationCallback {
    public final SmartspaceView view;

    public LocationCallbackHandler(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        // A result without a last location is ignored, so no weather fetch is made for it.
        if (location != null) {
            view.weatherProvider.fetchWeather(new Coordinates(location.getLatitude(), location.getLongitude()), view.weatherCallback);
        }
    }
}
