package com.android.launcher3;

/** Base of the settings pages made only of the rows of their preference XML. */
public abstract class LauncherPreferenceFragment extends BasePreferenceFragment {
}
