/*
 * Saved-state owner whose lifecycle registry and saved-state controller are both created lazily,
 * on the first getLifecycle call. onStateChanged moves the registry to the event's target state on
 * the main thread.
 */
package com.android.launcher3;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public class LifecycleOwnerRegistry implements SavedStateRegistryOwner {
    public StateRegistry registry = null;
    public SavedStateController savedState = null;

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        // Runs the lazy setup first, because savedState starts null.
        getLifecycle();
        return savedState.registry;
    }

    @Override
    public Lifecycle getLifecycle() {
        if (registry == null) {
            registry = new StateRegistry(this /*owner*/);
            // Both are created together, so savedState is non-null whenever registry is.
            savedState = new SavedStateController(this /*owner*/);
        }
        return registry;
    }

    public void onStateChanged(Lifecycle.Event event) {
        // Assumes getLifecycle has already run, since registry is null before that.
        registry.enforceMainThread("handleLifecycleEvent");
        registry.moveToState(event.getTargetState());
    }
}
