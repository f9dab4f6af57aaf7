// Stand-in: the launcher base's widget tray cell (host program, not in this repository): the widget's
// preview image.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetCell extends LinearLayout {
    public final WidgetImageView image;

    public WidgetCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new WidgetImageView(context, null);
        addView(image);
    }
}
