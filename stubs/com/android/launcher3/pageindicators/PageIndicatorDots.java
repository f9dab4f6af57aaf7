// Stand-in: the launcher base's page indicator dots (host program, not in this repository).
package com.android.launcher3.pageindicators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorDots extends View {
    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorAlpha(float alpha) {
        setAlpha(alpha);
    }
}
