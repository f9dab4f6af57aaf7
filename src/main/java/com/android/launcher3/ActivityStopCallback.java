package com.android.launcher3;

import android.app.Activity;

public final class ActivityStopCallback extends AnalyticsTracker.BaseCallback {

  public final AnalyticsTracker.Lifecycle lifecycle;
  public final Activity activity;

  public ActivityStopCallback(AnalyticsTracker.Lifecycle lifecycle, Activity activity) {
    // BaseCallback is an inner class, so this qualified super call takes its enclosing instance
    // from lifecycle.outer.
    lifecycle.outer.super(true);
    this.lifecycle = lifecycle;
    this.activity = activity;
  }

  @Override
  public final void onStopped() {
    lifecycle.outer.tracker.onActivityStopped(new ActivityRef<>(activity), trackingEnabled);
  }
}
