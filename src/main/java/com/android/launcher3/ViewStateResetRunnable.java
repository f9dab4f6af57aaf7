/*
 * When run, sets the stored alpha and vertical translation on the view and then turns off its
 * layer.
 */
package com.android.launcher3;

import android.view.View;

public final class ViewStateResetRunnable implements Runnable {
    public final View view;
    public final float alpha;
    public final float translationY;

    public ViewStateResetRunnable(View view, float f, float f2) {
        this.view = view;
        this.alpha = f;
        this.translationY = f2;
    }

    @Override
    public final void run() {
        View view = this.view;
        float f = this.alpha;
        float f2 = this.translationY;
        view.setAlpha(f);
        view.setTranslationY(f2);
        // 0 is View.LAYER_TYPE_NONE, which drops any hardware or software layer the view had.
        view.setLayerType(0, null);
    }
}
