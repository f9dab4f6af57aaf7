/*
 * A preference page base that calls updatePreferences on every resume, after the framework's own
 * onResume, so rows reflect anything changed while the page was hidden.
 */
package com.android.launcher3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings pages: a preference screen whose rows are brought up to date each time the
 * page shows.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onResume() {
        super.onResume();
        updatePreferences();
    }

    /** Pages override this to set their rows' states from what is installed and stored. */
    public void updatePreferences() {
    }

    /** The settings screen hosting the page. */
    public FragmentActivity getSettingsContext() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only between attach and detach.
        return requireActivity();
    }
}
