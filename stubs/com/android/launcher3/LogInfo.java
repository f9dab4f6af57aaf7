// Stand-in: the launcher base's logged target (host program, not in this repository): what was touched
// (type) in which container.
package com.android.launcher3;

public class LogInfo {
    public int type;
    public int containerType;

    public LogInfo(int type) {
        this.type = type;
    }
}
