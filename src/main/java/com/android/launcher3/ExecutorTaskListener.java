/*
 * Relays a task's completion onto the given executor unless the listener has been cleared. The
 * null check holds the lock, but execute runs after the lock is released, so the listener can
 * still be cleared in between.
 */
package com.android.launcher3;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class ExecutorTaskListener<TResult> implements TaskCompleteListener<TResult> {
   public final Object lock = new Object();
   public final Executor executor;
   @GuardedBy("mLock")
   public OnCompleteListener<TResult> listener;

   public ExecutorTaskListener(Executor executor, OnCompleteListener<TResult> listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(Task<TResult> worker) {
      synchronized(this.lock) {
         if (this.listener == null) {
            return;
         }
      }

      this.executor.execute(new CompleteRunnable(this, worker));
   }
}
