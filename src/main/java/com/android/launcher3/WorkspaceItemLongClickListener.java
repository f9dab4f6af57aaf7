/*
 * Shared long-click handler for workspace items that keeps no state of its own and starts a
 * launcher drag when the launcher allows one; the single INSTANCE serves every view.
 */
package com.android.launcher3;

import android.view.View;

public final class WorkspaceItemLongClickListener implements View.OnLongClickListener {
    public static final WorkspaceItemLongClickListener INSTANCE = new WorkspaceItemLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        int i = DragHelper.mode;
        Launcher launcher = Launcher.getLauncher(v.getContext());
        boolean canStartDrag = DragHelper.canStartDrag(launcher);
        boolean handled = false;
        // A drag starts only in NORMAL or OVERVIEW state with an ItemInfo tag. Otherwise false
        // leaves the long click unconsumed.
        if (canStartDrag && (launcher.isInState(LauncherState.NORMAL)
                || launcher.isInState(LauncherState.OVERVIEW))
                && v.getTag() instanceof ItemInfo) {
            launcher.pendingResult = null;
            // The tag is cast only after the instanceof check above, and each drag gets a new
            // GestureState.
            DragHelper.beginDrag(v, launcher, (ItemInfo) v.getTag(), new GestureState());
            handled = true;
        }
        // Returning true consumes the long press, so no other long-click handling follows.
        return handled;
    }
}
