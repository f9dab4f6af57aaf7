/*
 * Accessibility delegate that exposes two custom actions: adding a deep shortcut to the workspace
 * and dismissing a dismissible notification. addSupportedActions offers each action only for its
 * matching view type. performAction carries the action out and returns false when the action or
 * the view does not match. Adding first finds a free workspace spot, then moves to the NORMAL
 * state, and writes, binds and announces the shortcut only once that transition completes.
 */
package com.android.launcher3;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.android.launcher3.notification.NotificationMainView;
import com.android.launcher3.shortcuts.DeepShortcutView;

import java.util.ArrayList;

import projekt.launcher.R;

public class ShortcutAccessibilityDelegate extends LauncherAccessibilityDelegate {

    public ShortcutAccessibilityDelegate(Launcher launcher) {
        super(launcher);
        // Adds the dismiss action to the inherited actions map, so both actions can be looked up
        // by id.
        actions.put(R.id.action_dismiss_notification,
                new AccessibilityNodeInfo.AccessibilityAction(R.id.action_dismiss_notification,
                        launcher.getText(R.string.action_dismiss_notification)));
    }

    @Override
    public void addSupportedActions(View view, AccessibilityNodeInfo info,
            boolean collapseTarget) {
        // At most one action is added per view: the shortcut check comes first, and a notification
        // view gets dismiss only while canChildBeDismissed is true.
        if (view.getParent() instanceof DeepShortcutView) {
            info.addAction(actions.get(R.id.action_add_to_workspace));
        } else if (view instanceof NotificationMainView
                && ((NotificationMainView) view).canChildBeDismissed()) {
            info.addAction(actions.get(R.id.action_dismiss_notification));
        }
    }

    @Override
    public boolean performAction(View host, ItemInfo info, final int action) {
        if (action == R.id.action_add_to_workspace) {
            if (host.getParent() instanceof DeepShortcutView) {
                final ShortcutInfo shortcut =
                        ((DeepShortcutView) host.getParent()).getFinalInfo();
                // findSpaceOnWorkspace returns an id and fills location; the runnable later passes
                // both entries as the item's position.
                final int[] location = new int[2];
                final long itemId = findSpaceOnWorkspace(info, location);
                final Runnable onComplete = new Runnable() {
                    @Override
                    public void run() {
                        // -100 is the desktop container
                        launcher.modelWriter
                                .addItemToDatabase(shortcut, -100L, itemId,
                                        location[0], location[1], -1);
                        // bindItems takes a list, so the single new shortcut is wrapped in one.
                        ArrayList<ItemInfo> arrayList = new ArrayList<>();
                        arrayList.add(shortcut);
                        launcher.bindItems(arrayList, true);
                        FloatingView.closeAllOpenViews(launcher);
                        ShortcutAccessibilityDelegate.this.announceConfirmation(R.string.item_added_to_workspace);
                    }
                };
                // The database write and bind wait until the launcher reaches NORMAL, through the
                // completion runnable.
                launcher.stateManager
                        .goToState(LauncherState.NORMAL, true, onComplete);
                return true;
            }
            return false;
        } else if (action == R.id.action_dismiss_notification) {
            if (host instanceof NotificationMainView) {
                ((NotificationMainView) host).onChildDismissed();
                announceConfirmation(R.string.notification_dismissed);
                return true;
            }
            return false;
        }
        return false;
    }
}
