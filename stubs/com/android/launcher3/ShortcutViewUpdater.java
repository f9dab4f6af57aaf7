// Stand-in: the launcher base's runnable that shows a shortcut in its popup row (host program, not in
// this repository).
package com.android.launcher3;

import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;

public class ShortcutViewUpdater implements Runnable {
    public final DeepShortcutView view;
    public final ShortcutInfo info;
    public final ShortcutInfoCompat shortcut;
    public final PopupContainerWithArrow popup;

    public ShortcutViewUpdater(DeepShortcutView view, ShortcutInfo info, ShortcutInfoCompat shortcut,
            PopupContainerWithArrow popup) {
        this.view = view;
        this.info = info;
        this.shortcut = shortcut;
        this.popup = popup;
    }

    @Override
    public void run() {
        view.applyShortcutInfo(info, shortcut);
    }
}
