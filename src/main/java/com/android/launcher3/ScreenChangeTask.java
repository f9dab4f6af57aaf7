/*
 * An analytics task that, when run, reports a screen change to the tracker's service. It passes
 * the activity, the screen name and class, and the task's own timestamp.
 */
package com.android.launcher3;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ScreenChangeTask extends AnalyticsTracker.Task {
   public final Activity activity;
   public final String screenClass;
   public final String screenName;
   public final AnalyticsTracker tracker;

   public ScreenChangeTask(AnalyticsTracker tracker, Activity activity, String screenName, String screenClass) {
      // The Task superclass is an inner class of AnalyticsTracker, so it is constructed bound to
      // this tracker, with true passed as its flag.
      tracker.super(true);
      this.tracker = tracker;
      this.activity = activity;
      this.screenName = screenName;
      this.screenClass = screenClass;
   }

   @Override
   public final void run() {
      // The activity is wrapped with ObjectWrapper before it is handed to the service, together
      // with the timestamp inherited from Task.
      this.tracker.service.setCurrentScreen(ObjectWrapper.wrap(this.activity), this.screenName, this.screenClass, this.timestamp);
   }
}
