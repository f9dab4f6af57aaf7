// Stand-in: the launcher base's horizontal pager (host program, not in this repository): pages side by
// side, one screen wide each; a swipe scrolls and settles on the nearest page. hotseatLayout is the
// page indicator. Only the members the app calls.
package com.android.launcher3;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class PagedView<T extends View> extends ViewGroup {
    public T hotseatLayout;
    public int currentPage;
    private float mDownX;
    private int mDownScrollX;

    /** Which pages count (e.g. not those that are gone). */
    public interface ViewFilter {
        boolean isVisible(View view);
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    /** The scroll range: where the last page starts. */
    public int getPageOffset() {
        return Math.max(0, (getChildCount() - 1) * getWidth());
    }

    public void snapToPage(int page) {
        currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(currentPage * getWidth(), 0);
    }

    /** Settles on the page; the stand-in moves there at once (no duration or interpolator). */
    public boolean snapToPage(int page, int duration, boolean immediate, TimeInterpolator interpolator) {
        snapToPage(page);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(currentPage * width, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(Math.max(0, Math.min(getPageOffset(), mDownScrollX + Math.round(mDownX - ev.getX()))), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub settles only by scroll position; Launcher3's pager also weighs the
                // swipe's speed to fling to the next page.
                snapToPage(getWidth() == 0 ? 0 : Math.round((float) getScrollX() / getWidth()));
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
