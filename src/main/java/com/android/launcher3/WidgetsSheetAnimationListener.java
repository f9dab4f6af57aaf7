/*
 * When the sheet's open/close animation ends, unfreezes its recycler view's layout, has the
 * adapter stop deferring for that view, and removes itself from the animator.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.launcher3.widget.WidgetsFullSheet;

public class WidgetsSheetAnimationListener extends AnimatorListenerAdapter {
    public final WidgetsFullSheet sheet;

    public WidgetsSheetAnimationListener(WidgetsFullSheet widgetsFullSheet) {
        super();
        this.sheet = widgetsFullSheet;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        sheet.recyclerView.setLayoutFrozen(false);
        sheet.adapter.setApplyDeferred(false, sheet.recyclerView);
        // Removing itself keeps later runs of the same animator from repeating these steps.
        sheet.openCloseAnimator.removeListener(this);
    }
}
