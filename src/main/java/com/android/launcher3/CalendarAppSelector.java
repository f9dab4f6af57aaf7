/*
 * Handles a tap in the calendar-app chooser dialog. The tapped row gives a package name and a
 * label, both are committed to the launcher's shared preferences, and the preference summary is
 * then updated on the UI thread. The click index is used directly as a list index, so the
 * adapter's item order must match the dialog's rows.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;

import androidx.preference.Preference;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.fragments.layout.widgets.Smartspace;

public final class CalendarAppSelector implements DialogInterface.OnClickListener {
	public final AppChooserAdapter appsHolder;
	public final Smartspace smartspace;
	public final Preference preference;

	public CalendarAppSelector( AppChooserAdapter appsHolder,  Smartspace smartspace,  Context consumer,  Preference preference) {
		this.appsHolder = appsHolder;
		this.smartspace = smartspace;
		this.preference = preference;
	}

	@Override
	public final void onClick( DialogInterface dialog, int index) {
		// An index past the end of the adapter's items throws here.
		final LauncherActivityInfo launcherActivityInfo = appsHolder.getItems().get(index);
		ApplicationInfo applicationInfo;
		String pkg;
		// A null row, or a row without application info, leaves the package null, and that null is
		// what gets stored.
		if (launcherActivityInfo != null && (applicationInfo = launcherActivityInfo.getApplicationInfo()) != null) {
			pkg = applicationInfo.packageName;
		} else {
			pkg = null;
		}
		// Without a package the default summary is shown instead of the app label.
		String summary;
		if (pkg == null) {
			summary = this.smartspace.getString(R.string.calendar_to_launch_summary);
		} else {
			summary = launcherActivityInfo.getLabel().toString();
		}
		App.Companion companion = App.Companion;
		SharedPreferences.Editor editor = App.getStore().prefs.edit();
		// Each key is committed synchronously with its own editor, so the package is written
		// before the name.
		editor.putString("pref_calendar_app", pkg);
		editor.commit();
		LauncherPrefs opy2 = App.getStore();
		SharedPreferences.Editor editor2 = opy2.prefs.edit();
		editor2.putString("pref_calendar_app_name", summary);
		editor2.commit();

		final String str = summary;
		// The summary is set on the activity's UI thread. requireActivity throws if the fragment
		// is no longer attached.
		this.smartspace.requireActivity().runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				preference.setSummary(str);
			}
		});
	}
}
