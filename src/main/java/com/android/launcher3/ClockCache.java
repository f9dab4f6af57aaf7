/*
 * Pairs a context with the set of clock drawables kept by a TimeZoneTracker, and defines the
 * per-clock metadata of hand layers and shown time.
 */
package com.android.launcher3;

import android.content.Context;

import java.util.Set;

/**
 * The live clocks of icon packs: their hands' layers (appfilter dynamic-clock entries) and the
 * clock drawables made from them, which follow the time zone.
 */
public final class ClockCache {
    public final Context context;
    public final Set<PulsingIconDrawable> clockDrawables;

    public ClockCache(Context context) {
        this.context = context;
        // This is the tracker's own receivers set, shared rather than copied, so drawables added
        // here are in that tracker's set.
        clockDrawables = new TimeZoneTracker(context).receivers;
    }

    /** Layer indices of the hands in the clock drawable and the time the drawable shows. */
    public static final class Metadata {
        /**
         * All three indices start at -1, so a hand that is never set reads as having no layer.
         */
        public int hourLayerIndex = -1;
        public int minuteLayerIndex = -1;
        public int secondLayerIndex = -1;
        public int defaultHour;
        public int defaultMinute;
        public int defaultSecond;
    }
}
