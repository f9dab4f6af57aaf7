// Stand-in: the launcher base's activity delegate (host program, not in this repository): a part of the
// home activity that reaches the rest through its host.
package com.android.launcher3;

public class BaseDelegate {
    public final LauncherHost host;

    public BaseDelegate(LauncherHost host) {
        this.host = host;
    }
}
