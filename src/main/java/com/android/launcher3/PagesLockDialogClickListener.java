/*
 * One click listener class serves two dialog buttons, chosen by the which value given at
 * construction. Case 0 only clears the prompt's dialogShowing flag. Case 1 also writes
 * pages_lock_desktop as false to the app preferences.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import projekt.launcher.App;

public final class PagesLockDialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int which;

    public PagesLockDialogClickListener(int i, Object obj) {
        this.which = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Switches on the constructor's which, not on the button index passed to onClick; any
        // other value throws NullPointerException.
        switch (which) {
            case 0:
                ((PagesLockPrompt) owner).outer.dialogShowing = false;
                return;
            case 1:
                ((PagesLockPrompt) owner).outer.dialogShowing = false;
                SharedPreferences.Editor edit = App.getStore().prefs.edit();
                ((SharedPreferences.Editor) edit.putBoolean("pages_lock_desktop", false)).commit();
                return;
            default:
                throw null;
        }
    }
}
