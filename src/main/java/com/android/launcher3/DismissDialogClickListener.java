/*
 * Click listener, shared as a single instance, that dismisses the dialog whichever button was
 * pressed.
 */
package com.android.launcher3;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean pending = ActivityInfoUtils.isSupported;
        dialogInterface.dismiss();
    }
}
