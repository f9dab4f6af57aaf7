package com.android.launcher3;

/**
 * Implemented by anything that hands out a Settings2, and ResultProvider extends it.
 */
public interface SettingsProvider {

  Settings2 getSettings();
}
