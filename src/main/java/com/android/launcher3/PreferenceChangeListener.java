package com.android.launcher3;

import androidx.preference.Preference;

import projekt.launcher.fragments.layout.pages.InterfaceRecentsFragment;

/** The recents blur switch: the strength slider shows while blur is on. */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final InterfaceRecentsFragment fragment;

    public PreferenceChangeListener(InterfaceRecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            fragment.recentTasksCategory.addPreference(fragment.blurStrengthPref);
        } else {
            fragment.recentTasksCategory.removePreference(fragment.blurStrengthPref);
        }
        return true;
    }
}
