// Stand-in: the launcher base's view drawn at a scale of its own (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScalableView extends FrameLayout {
    public float scale = 1f;

    public ScalableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
