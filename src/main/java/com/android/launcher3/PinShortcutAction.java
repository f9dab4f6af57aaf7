package com.android.launcher3;

import java.util.ArrayList;

/** Model task that removes the held shortcut and then updates it again for its user. */
public class PinShortcutAction extends ModelUpdateTask {

    public final ShortcutHolder shortcutHolder;

    public PinShortcutAction(ExecutorProvider provider, ShortcutHolder shortcutHolder) {
        this.shortcutHolder = shortcutHolder;
    }

    @Override
    public void execute(LauncherAppState app, BgDataLoader dataModel, LauncherCallbacks2 callbacks) {
        // Any holder shortcut that is not a ShortcutInfo fails here with a ClassCastException.
        ShortcutInfo info = (ShortcutInfo) shortcutHolder.getShortcut();

        createSession().deleteItem(info);

        // The item is deleted first, then updated alone as a one-element list for its own user.
        ArrayList<ShortcutInfo> list = new ArrayList<>();
        list.add(info);
        updateShortcuts(list, info.user);
    }
}
