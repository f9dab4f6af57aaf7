/*
 * Responds to a storage permission request made for the recents blur setting. On grant, the
 * boolean passed in decides whether the blur-strength preference is added to or removed from the
 * recent-tasks category, and the blur switch is set to match. A permanent denial shows a rationale
 * dialog whose button is handled by a listener that receives this object. When a rationale is due,
 * a dialog lets the user continue or cancel the pending request through its token.
 */
package com.android.launcher3;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import projekt.launcher.R;
import projekt.launcher.fragments.layout.pages.InterfaceRecentsFragment;

public class StoragePermissionListener implements PermissionListener {
    public final InterfaceRecentsFragment fragment;
    public final Object granted;
    
    public StoragePermissionListener(InterfaceRecentsFragment fragment, Object granted) {
        this.fragment = fragment;
        this.granted = granted;
    }

    @Override
    public void onPermissionDenied(final PermissionDeniedResponse response) {
        // A denial that is not permanent shows nothing.
        if (response.isPermanentlyDenied()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
            builder.setTitle(R.string.permission_storage_required);
            builder.setMessage(R.string.permission_storage_blur_rationale);
            builder.setPositiveButton(17039370, new PermissionDialogOkListener(this));
            builder.show();
        }
    }
    
    @Override
    public void onPermissionGranted(final PermissionGrantedResponse response) {
        // granted must hold a Boolean. It is unboxed both for the category change and for the
        // switch state.
        if ((boolean)this.granted) {
            this.fragment.recentTasksCategory.addPreference(this.fragment.blurStrengthPref);
        }
        else {
            this.fragment.recentTasksCategory.removePreference(this.fragment.blurStrengthPref);
        }
        this.fragment.blurPref.setChecked((boolean)this.granted);
    }
    
    @Override
    public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        builder.setTitle(R.string.permission_storage_required);
        builder.setMessage(R.string.permission_storage_blur_rationale);
        // The same token goes to both button listeners, so either choice resolves the same pending
        // request.
        builder.setPositiveButton(17039370, new PermissionTokenContinueListener(token));
        builder.setNegativeButton(17039360, new PermissionTokenCancelListener(token));
        builder.show();
    }
}
