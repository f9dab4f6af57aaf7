package com.android.launcher3;

/**
 * A settings provider that also hands out a Result3.
 */
public interface ResultProvider extends SettingsProvider {

  Result3 getResult();
}
