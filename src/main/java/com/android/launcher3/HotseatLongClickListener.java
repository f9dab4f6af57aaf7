/*
 * Long-press handler for the paged hotseat that opens the launcher's options popup. It acts only
 * when the launcher is neither locked nor busy and is in the NORMAL state.
 */
package com.android.launcher3;

import android.graphics.PointF;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

import projekt.launcher.views.HotseatPagedView;

public final class HotseatLongClickListener implements View.OnLongClickListener {

    public final HotseatPagedView pagedView;

    public HotseatLongClickListener(HotseatPagedView pagedView) {
        this.pagedView = pagedView;
    }

    @Override
    public final boolean onLongClick(View view) {
        HotseatPagedView pagedView = this.pagedView;
        boolean z = pagedView.appState.isLocked();
        boolean z1 = pagedView.appState.isBusy();
        boolean z2 = false;
        // If any check fails, z2 stays false, so the long click is reported as not consumed and
        // nothing is shown.
        if (!z && !z1 && pagedView.appState.isInState(LauncherState.NORMAL)) {
            pagedView.appState.rootView.performHapticFeedback(0, 1);
            // Logs the long press together with the hotseat's current page before the popup opens.
            pagedView.appState.getUserEventDispatcher().logEvent(1, 0, 2, pagedView.currentPage);
            Launcher launcher = pagedView.appState;
            // The popup is placed at the last touch point stored in the launcher's touch state,
            // not at the view's position.
            PointF pointF = launcher.touchState.lastTouchPoint;
            OptionsPopupView.show(launcher, pointF.x, pointF.y);
            z2 = true;
        }
        return z2;
    }
}
