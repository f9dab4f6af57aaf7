/*
 * Base list view that binds a shared fast scroller, found in its grandparent layout, to itself
 * each time it is attached to a window. Binding removes the scroll listener from the list the
 * scroller served before, installs a fresh listener here, sets up the popup label and its
 * background, and resets the list to position zero. Subclasses supply section names, header counts
 * and fast-scroll positioning, while updateScrollerPosition maps list scroll onto the scroller
 * track.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.views.RecyclerViewFastScroller;

import projekt.launcher.R;

public abstract class FastScrollRecyclerView extends RecyclerView {

    public RecyclerViewFastScroller fastScroller;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initFastScroller() {
        // Requires this view to sit two levels below a group that also holds the fast_scroller and
        // fast_scroller_popup views; otherwise the lookups return null.
        ViewGroup parent = (ViewGroup) getParent().getParent();
        fastScroller = parent.findViewById(R.id.fast_scroller);
        TextView fastScrollerPopup = parent.findViewById(R.id.fast_scroller_popup);
        // Unhook the scroller from the list it was bound to before
        RecyclerView previousList = fastScroller.recyclerView;
        if (previousList != null) {
            RecyclerView.OnScrollListener previousListener = fastScroller.onScrollListener;
            if (previousListener != null) {
                previousList.removeOnScrollListener(previousListener);
            }
        }
        fastScroller.recyclerView = this;
        // The listener is stored on the scroller so the next list that binds can remove it first.
        addOnScrollListener(fastScroller.onScrollListener = new FastScrollerScrollListener(fastScroller));
        fastScroller.popupView = fastScrollerPopup;
        fastScrollerPopup.setBackground(new PopupBackgroundDrawable(fastScroller.popupBackgroundColor,
                ActivityInfoUtils.isRtl(fastScroller.getResources())));
        MainThreadExecutor.post(new FastScrollerInitTask(fastScroller));
        scrollToFastScrollPosition(0);
    }

    public abstract void scrollToFastScrollPosition(int fraction);
    public abstract String getSectionName(float touchFraction);

    public void onFastScrollStart() { }
    public int getTopPadding() {
        return getPaddingTop();
    }

    public abstract int getHeaderCount();

    /**
     * Track height for the thumb: the scroller's height minus this list's top and bottom padding.
     */
    public int getScrollableHeight() {
        return fastScroller.getHeight() - getTopPadding() - getPaddingBottom();
    }

    public boolean shouldContainerScroll(MotionEvent event, View view) {
        int[] point = {(int) event.getX(), (int) event.getY()};
        ActivityInfoUtils.mapPointFromAncestor(fastScroller, view, point);
        // Touches on the scroller itself are left to the scroller
        if (fastScroller.isHit(point[0], point[1])) {
            return false;
        }
        // Outside the scroller, the container may scroll only when the list reports no header
        // rows.
        return getHeaderCount() == 0;
    }

    public void updateScrollerPosition(int scrollY, int currentMaxScroll) {
        // With nothing to scroll, offset -1 is passed to the scroller instead of a computed one.
        if (currentMaxScroll <= 0) {
            fastScroller.setThumbOffset(-1);
        } else {
            int scrollableHeight = getScrollableHeight();
            // Example: scrollY 250 of max 1000, scrollable height 900 and top offset 100 give 0.25
            // * 800 = 200.
            fastScroller.setThumbOffset(
                    (int) (scrollY / (float) currentMaxScroll
                            * (scrollableHeight - fastScroller.scrollerTopOffset)));
        }
    }

    public boolean isFastScrollEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding on every attach keeps the shared scroller tied to the list attached most
        // recently.
        initFastScroller();
    }

}
