/*
 * Shared dismiss listener that records in the app's shared preferences that the pro dialog has
 * been shown.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import projekt.launcher.App;

public final class ProDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final ProDialogDismissListener INSTANCE = new ProDialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // apply writes in the background, so the flag is saved without blocking the calling
        // thread.
        App.getSharedPrefs().edit().putBoolean("has_shown_pro_dialog", true).apply();
    }
}
