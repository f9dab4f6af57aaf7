/*
 * Declares a single callback that is handed a FragmentManager and a Fragment.
 */
package com.android.launcher3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentCallback {
    void onFragmentChanged(FragmentManager fragmentManager, Fragment appFragment);
}
