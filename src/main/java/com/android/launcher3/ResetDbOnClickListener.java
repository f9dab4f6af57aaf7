/*
 * Handles a dialog click, whichever button was pressed, by resetting the launcher database through
 * the provider's DatabaseHelper and then calling ActivityInfoUtils.killLauncherProcess.
 */
package com.android.launcher3;

import android.content.DialogInterface;

/**
 * Resets the launcher database when the dialog button is clicked.
 */
public final class ResetDbOnClickListener implements DialogInterface.OnClickListener {
    public final LauncherAppState helper;

    public ResetDbOnClickListener(LauncherAppState helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LauncherProvider provider = helper.launcherProvider;

        // Holding the provider's lock keeps other code that synchronizes on the same provider from
        // using the database mid-reset.
        synchronized (provider) {
            LauncherProvider.DatabaseHelper dbHelper = provider.dbHelper;
            dbHelper.resetDatabase(dbHelper.getWritableDatabase());
        }

        ActivityInfoUtils.killLauncherProcess();
    }
}
