/*
 * Runs a delegate under this object's lock, then drops it and wakes every thread waiting on this
 * object.
 */
package com.android.launcher3;

public final class SynchronizedRunnable implements Runnable {

    public Runnable delegate;

    public SynchronizedRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public synchronized void run() {
        this.delegate.run();
        this.delegate = null;
        notifyAll();
    }
}
