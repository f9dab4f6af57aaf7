/*
 * Dialog button handler. It builds an application-details settings intent for this app's own
 * package and starts it from the fragment held by the given StoragePermissionListener.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** OK on the permanently-denied storage dialog: opens the app's system settings page. */
public final class PermissionDialogOkListener implements DialogInterface.OnClickListener {
    public final StoragePermissionListener listener;

    public PermissionDialogOkListener(StoragePermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI picks which app's details page opens. requireContext throws if the
        // fragment is no longer attached.
        intent.setData(Uri.fromParts("package", listener.fragment.requireContext().getPackageName(), null));
        listener.fragment.startActivity(intent);
    }
}
