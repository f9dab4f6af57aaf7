// Stand-in: a renamed piece of androidx.lifecycle (LifecycleRegistry's main-thread check and state move), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class StateRegistry extends LifecycleRegistry {
    public StateRegistry(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * This always checks, unlike androidx, which skips the check for registries made by
     * createUnsafe.
     */
    public void enforceMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public void moveToState(State state) {
        setCurrentState(state);
    }
}
