// Stand-in for the launcher base's bottom sheet of an item (host program, not in this repository):
// the app's edit and app-info sheets extend it. It opens at the bottom of the drag layer and closes
// by sliding down. Only the members the app calls.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

public class WidgetsBottomSheet extends LinearLayout {
    protected final Launcher mLauncher;
    protected boolean mIsOpen;

    public WidgetsBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLauncher = Launcher.getLauncher(context);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onInitialized();
    }

    protected void onInitialized() {
    }

    protected void onOpenBegin() {
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** Shows the sheet for the item at the bottom of the home screen. */
    public void populateAndShow(ItemInfo info) {
        if (getParent() == null) {
            mLauncher.dragLayer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mIsOpen = true;
        onOpenBegin();
    }

    public void animateClose(boolean animate) {
        hide(animate, 200);
    }

    /** Slides the sheet down over duration ms (at once without animate) and removes it. */
    protected void hide(boolean animate, int duration) {
        mIsOpen = false;
        if (animate && duration > 0 && getHeight() > 0) {
            animate().translationY(getHeight()).setDuration(duration).withEndAction(this::removeFromParent).start();
        } else {
            removeFromParent();
        }
    }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Closes every sheet open on the launcher. */
    public static void closeOpen(Launcher launcher) {
        ViewGroup layer = launcher.dragLayer;
        for (int i = layer.getChildCount() - 1; i >= 0; i--) {
            if (layer.getChildAt(i) instanceof WidgetsBottomSheet) {
                ((WidgetsBottomSheet) layer.getChildAt(i)).animateClose(false);
            }
        }
    }
}
