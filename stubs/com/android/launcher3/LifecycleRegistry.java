// Stand-in: a renamed piece of androidx.lifecycle (LifecycleRegistry, built for a SettingsProvider owner), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleRegistry extends Lifecycle implements LifecycleOwner {
    public final androidx.lifecycle.LifecycleRegistry registry = new androidx.lifecycle.LifecycleRegistry(this);

    /**
     * Ignores the owner, unlike androidx's LifecycleRegistry, which holds its owner weakly and
     * passes it to observers.
     */
    public LifecycleRegistry(SettingsProvider owner) {
    }

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        registry.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        registry.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return registry.getCurrentState();
    }

    public void setCurrentState(State state) {
        registry.setCurrentState(state);
    }
}
