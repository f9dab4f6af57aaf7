/*
 * Keeps the calendars of PulsingIconDrawables in step with the device time zone. The constructor
 * registers a receiver for time zone change broadcasts, and that receiver is handled on the main
 * looper. Each broadcast resolves the new zone and pushes it into the animation calendar of each
 * tracked drawable, then invalidates the drawable so it redraws. Drawables are held weakly in the
 * public receivers set.
 */
package com.android.launcher3;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

@TargetApi(Build.VERSION_CODES.O)
public final class TimeZoneTracker {
  public static final Marker MARKER = new Marker(null);

  public final Context context;

  public final Set<PulsingIconDrawable> receivers;

  public TimeZoneTracker(Context context) {
    this.context = context;
    // Weak keys let a drawable drop out of the set once nothing else references it.
    this.receivers = Collections.newSetFromMap(new WeakHashMap<>());

    this.context.registerReceiver(
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            TimeZone tz = update(intent.getStringExtra("time-zone"));

            for (PulsingIconDrawable drawable : receivers) {
              // Drawables without animation state have no calendar to update.
              if (drawable.animState == null) {
                continue;
              }
              drawable.animState.calendar.setTimeZone(tz);
              drawable.invalidateSelf();
            }
          }
        },
        new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED),
        null,
        new Handler(Looper.getMainLooper()));
  }

  private TimeZone update(String timeZone) {
    // A missing extra falls back to the default zone, and an unrecognized ID yields GMT from
    // TimeZone.getTimeZone.
    return timeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone);
  }

  public static final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int width;
    public final int height;

    /**
     * Stores all six values as given; width and height are not derived from the edges.
     */
    public Bounds(int left, int top, int right, int bottom, int width, int height) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.width = width;
      this.height = height;
    }
  }

  public static final class Marker {
    public Marker(DefaultConstructorMarker marker) {}
  }
}
