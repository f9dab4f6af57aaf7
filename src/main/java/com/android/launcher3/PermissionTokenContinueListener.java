/*
 * Dialog button handler that resumes a paused Dexter permission request, so the system permission
 * prompt goes on. It holds only the token it was built with.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

public final class PermissionTokenContinueListener implements DialogInterface.OnClickListener {

    public final PermissionToken permissionToken;

    public PermissionTokenContinueListener(PermissionToken permissionToken) {
        this.permissionToken = permissionToken;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        permissionToken.continuePermissionRequest();
    }
}
