/*
 * Stops the owner's stopwatch and restarts it with both flags false at the current elapsed
 * realtime, then starts its tracker; a null state transition at either check throws
 * NullPointerException.
 */
package com.android.launcher3;

import android.os.SystemClock;

import java.util.Objects;

public final class StopWatchTask extends DelayedRunnableScheduler {

  public final TimerOwner owner;

  public StopWatchTask(TimerOwner owner, ScheduleHost callback) {
    super(callback);
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.stopWatch.stop();
    Objects.requireNonNull(owner.stopWatch.state.transition);
    owner.startStopWatch(false, false, SystemClock.elapsedRealtime());
    AdTracker tracker = owner.stopWatch.getAdTracker();
    Objects.requireNonNull(owner.stopWatch.state.transition);
    tracker.startTracking(SystemClock.elapsedRealtime());
  }
}
