// Stand-in: a renamed piece of androidx.appcompat (widget.AppCompatSeekBarHelper, package-private there: tick marks), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarHelper {
    public final SeekBar view;
    public Drawable tickMark;

    public SeekBarHelper(SeekBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        // Only the tick mark is read, and its tickMarkTint and tickMarkTintMode attributes are
        // ignored here; AppCompatSeekBarHelper tints the mark with them and also reads the thumb.
        tickMark = a.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        a.recycle();
        if (tickMark != null) {
            tickMark.setCallback(view);
            tickMark.setLayoutDirection(view.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(view.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        int count = view.getMax();
        if (tickMark == null || count <= 1) {
            return;
        }
        int halfWidth = tickMark.getIntrinsicWidth() >= 0 ? tickMark.getIntrinsicWidth() / 2 : 1;
        int halfHeight = tickMark.getIntrinsicHeight() >= 0 ? tickMark.getIntrinsicHeight() / 2 : 1;
        tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
    }
}
