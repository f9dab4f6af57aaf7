// Stand-in: the launcher base's owner of a drag listener (host program, not in this repository).
package com.android.launcher3;

public class LauncherHolder {
    public Launcher launcher;
}
