package com.android.launcher3;

/** Clears the session's tracker at the given time and drops the pending task. */
public final class DelayedClearTask implements Runnable {
   public final LauncherSession session;
   public final long time;

   public DelayedClearTask(LauncherSession session, long time) {
      this.session = session;
      this.time = time;
   }

   @Override
   public final void run() {
      // The tracker is cleared first, then the session's pending field is emptied.
      this.session.getTracker().clearAt(this.time);
      this.session.pending = null;
   }
}
