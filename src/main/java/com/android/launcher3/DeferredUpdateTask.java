/*
 * Runnable that hands the stored options to the owner, then has TimedOwner schedule the next
 * update with the same value, time and flag.
 */
package com.android.launcher3;

/** Delivers the options to the owner, then schedules the next update. */
public final class DeferredUpdateTask implements Runnable {
   public final TimedOwner owner;
   public final AdRequestOptions options;
   public final int value;
   public final long time;
   public final boolean flag;

   public DeferredUpdateTask(TimedOwner owner, AdRequestOptions options, int value, long time, boolean flag) {
      this.owner = owner;
      this.options = options;
      this.value = value;
      this.time = time;
      this.flag = flag;
   }

   @Override
   public final void run() {
      this.owner.deliver(this.options);
      // The fifth argument is fixed at false, while the stored flag goes in as the sixth.
      TimedOwner.scheduleUpdate(this.owner, this.options, this.value, this.time, false, this.flag);
   }
}
