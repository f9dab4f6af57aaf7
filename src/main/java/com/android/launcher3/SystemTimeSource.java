package com.android.launcher3;

/**
 * Implementation of {@link TimeSource} which uses the system
 * clock to return current time.
 */
public class SystemTimeSource implements TimeSource {

    /**
     * Wall-clock milliseconds since the epoch; the value can jump when the system clock is
     * changed.
     */
    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
