/*
 * Hands every preference click to ActivityInfoUtils.showGetPlusDialog, using the activity given at
 * construction. Which preference was clicked makes no difference.
 */
package com.android.launcher3;

import android.app.Activity;

import androidx.preference.Preference;

/**
 * The click of a pro preference the licence does not cover: shows the "get plus" dialog and consumes
 * the click.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public PreferenceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ActivityInfoUtils.showGetPlusDialog(activity);
        return true;
    }
}
