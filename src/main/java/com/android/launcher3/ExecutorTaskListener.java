package com.android.launcher3;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ExecutorTaskListener<TResult> implements Task<TResult> {
   public final Object lock = new Object();
   public final Executor executor;
   @GuardedBy("mLock")
   public CompleteListener<TResult> listener;

   public ExecutorTaskListener(Executor executor, CompleteListener<TResult> listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void whenComplete(OnCompleteListener<TResult> worker) {
      // The null check runs under the lock, but the runnable is posted only after the lock is
      // released, so executor work never starts while the lock is held.
      synchronized(this.lock) {
         if (this.listener == null) {
            return;
         }
      }

      this.executor.execute(new CompleteRunnable(this, worker));
   }
}
