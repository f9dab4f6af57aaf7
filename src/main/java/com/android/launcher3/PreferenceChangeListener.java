/*
 * Change handler that sends every change through a Dexter check of READ_EXTERNAL_STORAGE. It
 * passes the fragment and the requested value to StoragePermissionListener, which receives the
 * outcome of the check.
 */
package com.android.launcher3;

import android.Manifest;

import androidx.preference.Preference;

import com.karumi.dexter.Dexter;

import projekt.launcher.fragments.layout.pages.InterfaceRecentsFragment;

/** The recents blur switch: asks for storage access; the grant sets the switch and the strength slider. */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final InterfaceRecentsFragment fragment;

    public PreferenceChangeListener(InterfaceRecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is not applied here; it is handed to the permission listener, which acts on it
        // once the check has an answer.
        Dexter.withContext(fragment.requireContext())
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new StoragePermissionListener(fragment, newValue))
                .check();
        // The switch stays as it is until the grant sets it.
        return false;
    }
}
