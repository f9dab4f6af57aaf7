// Stand-in: the launcher base's container of a grid page's items (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CellContent extends FrameLayout {
    public CellContent(Context context) {
        super(context);
    }

    /** Puts the item's view on this page (taking it from where it was). */
    public void addItem(View view) {
        if (view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view);
    }
}
