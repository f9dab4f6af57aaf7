/*
 * An immutable latitude and longitude pair with value equality, so it can serve as a map or set
 * key.
 */
package com.android.launcher3;

/** A point on the map the weather is asked for. */
public final class Coordinates {
    private final double latitude;
    private final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return o instanceof Coordinates && Double.compare(latitude, ((Coordinates) o).latitude) == 0
                && Double.compare(longitude, ((Coordinates) o).longitude) == 0;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the latitude's hash plus the longitude's hash, and may overflow
        // and wrap.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
