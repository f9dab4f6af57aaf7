// Stand-in: a renamed piece of play-services-tasks (calls an OnCompleteDispatcher's listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class DispatchRunnable implements Runnable {
    public final OnCompleteDispatcher<?> owner;

    public DispatchRunnable(OnCompleteDispatcher<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) owner.listener.onComplete();
        }
    }
}
