// Stand-in: the launcher base's fast scroller of a list (host program, not in this repository): a thumb
// on the list's edge that follows its scroll and drags it.
package com.android.launcher3.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewFastScroller extends View {
    public RecyclerView recyclerView;
    public RecyclerView.OnScrollListener onScrollListener;
    public TextView popupView;
    public int popupBackgroundColor = Color.GRAY;
    /** Where the thumb's track starts. */
    public int scrollerTopOffset;
    public int thumbOffset = -1;
    private final int mThumbHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbHeight = Math.round(52 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(popupBackgroundColor);
    }

    /** Moves the thumb (-1: none, nothing to scroll). */
    public void setThumbOffset(int offset) {
        thumbOffset = offset;
        invalidate();
    }

    /** Whether (x, y) is on the thumb. */
    public boolean isHit(int x, int y) {
        return thumbOffset >= 0 && x >= 0 && x < getWidth() && y >= thumbOffset + scrollerTopOffset
                && y < thumbOffset + scrollerTopOffset + mThumbHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (thumbOffset >= 0) {
            int top = scrollerTopOffset + thumbOffset;
            canvas.drawRect(0, top, getWidth(), top + mThumbHeight, mPaint);
        }
    }
}
