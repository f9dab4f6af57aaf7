/*
 * Dialog click handler that cancels the held Dexter permission request on any click, whatever
 * button index is passed.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

public final class PermissionTokenCancelListener implements DialogInterface.OnClickListener {

    public final PermissionToken permissionToken;

    public PermissionTokenCancelListener(PermissionToken permissionToken) {
        this.permissionToken = permissionToken;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        permissionToken.cancelPermissionRequest();
    }
}
