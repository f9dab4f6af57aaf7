/*
 * Handles a pick in the gesture app chooser dialog. The chosen entry's package name is saved to
 * the app's shared preferences, and the gesture's list preference summary is rewritten to name the
 * app. The preference write runs on the calling thread, while the summary update is posted to the
 * fragment's activity UI thread.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;

import androidx.preference.ListPreference;

import java.util.Arrays;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.fragments.behaviour.GesturesFragment;

public final class AppChooserListener implements DialogInterface.OnClickListener {
    public final AppChooserAdapter appList;
    public final ListPreference preference;
    public final GesturesFragment fragment;

    public AppChooserListener(GesturesFragment fragment, AppChooserAdapter appList, ListPreference preference) {
        this.fragment = fragment;
        this.appList = appList;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        // The dialog position indexes straight into the adapter's items, so both must keep the
        // same order.
        final LauncherActivityInfo launcherActivityInfo = this.appList.getItems().get(which);
        ApplicationInfo appInfo;
        String str = null;
        // A null entry or missing application info leaves str null, which is still written and
        // replaces any earlier choice.
        if (!(launcherActivityInfo == null || (appInfo = launcherActivityInfo.getApplicationInfo()) == null)) {
            str = appInfo.packageName;
        }
        SharedPreferences store = App.getSharedPrefs();
        SharedPreferences.Editor editor = store.edit();
        editor.putString(GesturesFragment.selectedPackage, str);
        // apply queues the write asynchronously instead of blocking the click handler as commit
        // would.
        editor.apply();
        if (launcherActivityInfo != null) {
            Activity activity = this.fragment.requireActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ListPreference listPreference = AppChooserListener.this.preference;
                    String stringValue = AppChooserListener.this.fragment.getString(R.string.gesture_action_custom_app_dynamic);
                    Object[] format = new Object[1];
                    CharSequence label = launcherActivityInfo.getApplicationInfo().loadLabel(AppChooserListener.this.fragment.requireContext().getPackageManager());
                    format[0] = label;
                    // The app label fills the one format slot of the localized string.
                    String titleString = String.format(stringValue, Arrays.copyOf(format, 1));
                    listPreference.setSummary(titleString);
                }
            });
        }
    }
}
