package com.android.launcher3;

import androidx.lifecycle.Lifecycle;

/**
 * Implemented by anything that hands out a Lifecycle, and ResultProvider extends it.
 */
public interface SettingsProvider {

  Lifecycle getSettings();
}
