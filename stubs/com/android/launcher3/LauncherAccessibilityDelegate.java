// Stand-in: the launcher base's accessibility delegate of home screen items (host program, not in this
// repository): the custom actions an item offers and what they do.
package com.android.launcher3;

import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class LauncherAccessibilityDelegate extends View.AccessibilityDelegate {
    public final Launcher launcher;
    public final SparseArray<AccessibilityNodeInfo.AccessibilityAction> actions = new SparseArray<>();

    public LauncherAccessibilityDelegate(Launcher launcher) {
        this.launcher = launcher;
        actions.put(projekt.launcher.R.id.action_add_to_workspace, new AccessibilityNodeInfo.AccessibilityAction(
                projekt.launcher.R.id.action_add_to_workspace, launcher.getText(projekt.launcher.R.string.item_added_to_workspace)));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        addSupportedActions(host, info, false);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, android.os.Bundle args) {
        if (host.getTag() instanceof ItemInfo && performAction(host, (ItemInfo) host.getTag(), action)) {
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    /**
     * No actions are added here and none is performed, unlike the base, which offers and carries
     * out actions such as add, move and remove.
     */
    public void addSupportedActions(View host, AccessibilityNodeInfo info, boolean fromKeyboard) {
    }

    public boolean performAction(View host, ItemInfo item, int action) {
        return false;
    }

    /** A free cell on the current home screen page: fills cell (x, y) and returns the page. */
    public long findSpaceOnWorkspace(ItemInfo item, int[] cell) {
        // Always cell (0, 0) on the current page here, free or not, unlike the base, which
        // searches the pages for an empty cell.
        cell[0] = 0;
        cell[1] = 0;
        return launcher.workspace.getCurrentPageIndex();
    }

    /** Reads the confirmation out to the screen reader. */
    public void announceConfirmation(int resId) {
        launcher.dragLayer.announceForAccessibility(launcher.getText(resId));
    }
}
