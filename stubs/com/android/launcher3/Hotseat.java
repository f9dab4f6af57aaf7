// Stand-in for the launcher base's dock (host program, not in this repository).
package com.android.launcher3;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import projekt.launcher.R;

public class Hotseat extends FrameLayout {
    public final Launcher launcher;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
    }

    /** The view holding the dock's icons. */
    /** The dock's current page. */
    public CellLayout getActive() {
        ViewGroup pages = getContainer();
        int page = pages instanceof PagedView ? ((PagedView<?>) pages).currentPage : 0;
        View child = pages.getChildAt(page);
        return child instanceof CellLayout ? (CellLayout) child : new CellLayout(getContext());
    }

    public ViewGroup getContainer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PagedView) {
                return (ViewGroup) getChildAt(i);
            }
        }
        return this;
    }

    /** How far the dock's search bar moves when the drawer opens: this stand-in's dock keeps it in place. */
    public void setQsbTranslationY(float translationY) {
    }

    /** The dock's pager gets one page per dock page of the grid, and the page indicator. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PagedView) {
                PagedView pages = (PagedView) getChildAt(i);
                int count = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().numHotseatPages;
                for (int page = 0; page < count; page++) {
                    pages.addView(new CellLayout(getContext()));
                }
                pages.hotseatLayout = findViewById(R.id.dot_page_indicator);
            }
        }
    }
}
