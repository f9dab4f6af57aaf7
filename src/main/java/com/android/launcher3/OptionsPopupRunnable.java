/*
 * Holds a view; running it resolves the Launcher from that view's context and calls
 * onWorkspaceLongClick. Nothing happens when no Launcher is found.
 */
package com.android.launcher3;

import android.view.View;

/** Opens the home screen's options popup (or the lock dialog) for a long-pressed view. */
public class OptionsPopupRunnable implements Runnable {
    public final View view;

    public OptionsPopupRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        Launcher launcher = Launcher.getLauncher(view.getContext());
        if (launcher != null) {
            launcher.onWorkspaceLongClick();
        }
    }
}
