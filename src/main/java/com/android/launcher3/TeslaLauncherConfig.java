/*
 * Launcher config variant that overrides only the package name with a fixed string.
 */
package com.android.launcher3;

public class TeslaLauncherConfig extends BaseLauncherConfig {
    @Override
    public String getPackageName() {
        return "com.teslacoilsw.launcher";
    }
}
