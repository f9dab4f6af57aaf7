/*
 * Holds the object to refresh when a toggle changes. The nested Refreshable interface is all it
 * requires of that object.
 */
package com.android.launcher3;

/** The owner of a night-mode listener (ToggleCallback): outer is what shows itself again on a change. */
public final class ToggleOwner {
    public final Refreshable outer;

    public ToggleOwner(Refreshable outer) {
        this.outer = outer;
    }

    public interface Refreshable {
        void refresh();
    }
}
