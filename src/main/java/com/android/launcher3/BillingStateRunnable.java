package com.android.launcher3;

public final class BillingStateRunnable implements Runnable {
    public final ListenerOwner owner;
    public final SetupResult listener;

    public BillingStateRunnable(final ListenerOwner owner, final SetupResult listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The read and call are atomic only with respect to code locking owner.lock; without a
        // listener the result is dropped.
        synchronized (owner.lock) {
            final SetupListener stateListener = owner.stateListener;
            if (stateListener != null) {
                stateListener.onSetupFinished(listener);
            }
        }
    }
}
