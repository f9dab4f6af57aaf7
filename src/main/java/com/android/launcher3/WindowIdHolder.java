/*
 * Token keyed by the WindowId of a view, read at construction, so two holders are equal and hash
 * alike when their views share a window.
 */
package com.android.launcher3;

import android.view.View;
import android.view.WindowId;

public class WindowIdHolder implements ViewToken {

    public final WindowId windowId;

    public WindowIdHolder(View v) {
        // The view should already be attached to a window, since getWindowId gives null otherwise
        // and equals and hashCode dereference this field.
        this.windowId = v.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WindowIdHolder) {
            return ((WindowIdHolder) obj).windowId.equals(this.windowId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
