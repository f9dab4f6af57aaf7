/*
 * An abstract base whose subclasses each name another launcher by its package name.
 */
package com.android.launcher3;

/** Another home app the launcher knows by its package (TeslaLauncherConfig names one). */
public abstract class BaseLauncherConfig {
    public abstract String getPackageName();
}
