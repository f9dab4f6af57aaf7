/*
 * SettingsProvider variant that also exposes its settings as a LifecycleRegistry.
 */
package com.android.launcher3;

@Deprecated
public interface DeprecatedSettingsProvider extends SettingsProvider {
    LifecycleRegistry getSettings();
}
