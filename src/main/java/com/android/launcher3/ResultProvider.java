package com.android.launcher3;

import androidx.savedstate.SavedStateRegistry;

/**
 * A settings provider that also hands out a SavedStateRegistry.
 */
public interface ResultProvider extends SettingsProvider {

  SavedStateRegistry getResult();
}
