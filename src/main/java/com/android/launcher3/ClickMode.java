/*
 * A single-value enum used as a preference change listener. Returning false from
 * onPreferenceChange tells the preference framework not to store or apply the new value.
 */
package com.android.launcher3;

import androidx.preference.Preference;

/**
 * The change listener of a pro preference the licence does not cover: DISABLED refuses every change.
 */
public enum ClickMode implements Preference.OnPreferenceChangeListener {
    DISABLED;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }
}
