/*
 * Four accessors that all return the attached host activity under different names.
 */
package com.android.launcher3;

import androidx.fragment.app.FragmentActivity;

/** Base of the theming pages: they pass their host screen to the licence gate of their rows. */
public abstract class BaseSettingsFragment extends BasePreferenceFragment {

    public FragmentActivity getHostActivity() {
        // Each one goes through requireActivity, so each throws IllegalStateException if the
        // fragment is detached.
        return requireActivity();
    }

    public FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public FragmentActivity drawerSettings() {
        return requireActivity();
    }

    public FragmentActivity getIconPreviewHelper() {
        return requireActivity();
    }
}
