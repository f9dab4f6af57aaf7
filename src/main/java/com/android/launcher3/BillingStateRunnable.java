/*
 * Delivers a billing setup result to the listener currently registered on a connection, reading
 * and calling it while holding that connection's lock.
 */
package com.android.launcher3;

public final class BillingStateRunnable implements Runnable {
    public final BillingServiceConnection owner;
    public final BillingResult listener;

    public BillingStateRunnable(final BillingServiceConnection owner, final BillingResult listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            final BillingClientStateListener stateListener = owner.listener;
            // If no listener is registered when this runs, the result is dropped.
            if (stateListener != null) {
                stateListener.onBillingSetupFinished(listener);
            }
        }
    }
}
