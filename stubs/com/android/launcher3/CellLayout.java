// Stand-in: the launcher base's grid page (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CellLayout extends FrameLayout {
    /** The page's items (the base's shortcuts-and-widgets container). */
    public final FrameLayout contents;

    public CellLayout(Context context) {
        super(context);
        contents = addContents(context);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        contents = addContents(context);
    }

    private FrameLayout addContents(Context context) {
        FrameLayout view = new FrameLayout(context);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return view;
    }
}
