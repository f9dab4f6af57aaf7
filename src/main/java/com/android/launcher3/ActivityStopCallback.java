package com.android.launcher3;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStopCallback extends AnalyticsTracker.Task {

  public final AnalyticsTracker.Lifecycle lifecycle;
  public final Activity activity;

  public ActivityStopCallback(AnalyticsTracker.Lifecycle lifecycle, Activity activity) {
    // Task is an inner class, so this qualified super call takes its enclosing instance
    // from lifecycle.outer.
    lifecycle.outer.super(true);
    this.lifecycle = lifecycle;
    this.activity = activity;
  }

  @Override
  public final void run() {
    lifecycle.outer.service.onActivityStopped(ObjectWrapper.wrap(activity), timestamp);
  }
}
