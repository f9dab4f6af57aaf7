// Stand-in: the launcher base's popup menu item (its system shortcut; host program, not in this
// repository): a label and what a tap does for the item the popup belongs to.
package com.android.launcher3;

import android.view.View;

public abstract class PopupItem {
    public final int labelRes;

    protected PopupItem(int labelRes) {
        this.labelRes = labelRes;
    }

    public abstract View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo);
}
