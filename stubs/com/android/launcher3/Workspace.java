// Stand-in for the launcher base's workspace (host program, not in this repository): the home
// screen pages. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Workspace extends FrameLayout {
    private int mCurrentPage;
    private int mDefaultPage;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPageIndex() {
        return mCurrentPage;
    }

    public void setCurrentPageIndex(int page) {
        setCurrentPage(page);
    }

    public void setCurrentPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, Math.max(getChildCount() - 1, 0)));
    }

    public int getDefaultPageIndex() {
        return mDefaultPage;
    }

    public interface ItemOperator {
        boolean evaluate(ItemInfo info, View view);
    }

    /** The first item view on the pages that the operator matches, or null. */
    public View getViewForTag(ItemOperator operator) {
        return findItemView(this, operator);
    }

    private static View findItemView(ViewGroup parent, ItemOperator operator) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTag() instanceof ItemInfo && operator.evaluate((ItemInfo) child.getTag(), child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findItemView((ViewGroup) child, operator);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the pages out again after a grid or style change. */
    public void refreshPages() {
        requestLayout();
    }

    /** The overview's page buttons follow the current page. */
    public void setupPageButtons() {
    }
}
