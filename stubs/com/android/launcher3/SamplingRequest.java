// Stand-in: a renamed piece of play-services-location (a device-orientation sampling request), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SamplingRequest {
    public final boolean useMagnetometer;
    public final long samplingPeriodMs;
    public final float smallestAngleChange;
    public final long expirationTime;
    public final int numUpdates;

    public SamplingRequest(boolean useMagnetometer, long samplingPeriodMs, float smallestAngleChange, long expirationTime, int numUpdates) {
        this.useMagnetometer = useMagnetometer;
        this.samplingPeriodMs = samplingPeriodMs;
        this.smallestAngleChange = smallestAngleChange;
        this.expirationTime = expirationTime;
        this.numUpdates = numUpdates;
    }
}
