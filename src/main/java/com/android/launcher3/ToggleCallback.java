/*
 * Settings change listener that refreshes the owner's outer object on every change, whatever the
 * enabled value is.
 */
package com.android.launcher3;

public final class ToggleCallback implements SettingsChangeMonitor.OnChangeListener {
    public final ToggleOwner owner;

    public ToggleCallback(ToggleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(boolean enabled) {
        owner.outer.refresh();
    }
}
