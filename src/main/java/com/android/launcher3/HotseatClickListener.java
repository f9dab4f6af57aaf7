package com.android.launcher3;

import android.view.View;

/**
 * Moves the launcher to the all apps state on click, unless it is already in it.
 */
public final class HotseatClickListener implements View.OnClickListener {
    public final Hotseat hotseat;

    public HotseatClickListener(final Hotseat hotseat) {
        this.hotseat = hotseat;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when already in all apps, so repeated clicks neither vibrate nor log again.
        if (!this.hotseat.launcher.isInState(LauncherState.ALL_APPS_STATE)) {
            // Long-press haptic (0), ignoring the view's own haptic setting (flag 1).
            this.hotseat.launcher.rootView.performHapticFeedback(0, 1);
            this.hotseat.launcher.getUserEventDispatcher()
                    .logAction(0,1);
            this.hotseat.launcher.stateManager.goToState(LauncherState.ALL_APPS_STATE);
        }
    }


}
