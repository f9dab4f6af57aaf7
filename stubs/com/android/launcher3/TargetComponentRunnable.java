// Stand-in: the launcher base's runnable run once an item's popup is filled (host program, not in this
// repository): the item's icon on the home screen draws again.
package com.android.launcher3;

import android.view.View;

public class TargetComponentRunnable implements Runnable {
    public final Launcher launcher;
    public final ItemInfo item;

    public TargetComponentRunnable(Launcher launcher, ItemInfo item) {
        this.launcher = launcher;
        this.item = item;
    }

    @Override
    public void run() {
        View view = launcher.workspace.getViewForTag((info, v) -> info == item);
        if (view != null) {
            view.invalidate();
        }
    }
}
