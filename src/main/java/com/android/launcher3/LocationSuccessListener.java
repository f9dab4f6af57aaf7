/*
 * Handles the result of a location lookup for a SmartspaceView. A known location is turned into
 * Coordinates and passed to the view's weather provider together with its weatherCallback. A null
 * result instead requests fresh location updates from the view's location client, delivered on the
 * main looper to the view's locationCallback.
 */
package com.android.launcher3;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class LocationSuccessListener<TResult> implements OnSuccessListener {

    public final SmartspaceView smartspaceView;

    public LocationSuccessListener(SmartspaceView smartspaceView) {
        this.smartspaceView = smartspaceView;
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        if (location != null) {
            smartspaceView.weatherProvider.fetchWeather(
                    new Coordinates(location.getLatitude(), location.getLongitude()),
                    smartspaceView.weatherCallback
            );
        } else {
            LocationRequest create = new LocationRequest();
            // Asks for a single update only.
            create.setNumUpdates(1);
            // Interval of 5000 ms.
            create.setInterval(5000L);
            create.setPriority(102);
            smartspaceView.locationClient.requestLocationUpdates(
                    create,
                    smartspaceView.locationCallback,
                    Looper.getMainLooper()
            );
        }
    }
}
