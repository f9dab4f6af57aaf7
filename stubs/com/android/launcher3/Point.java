// Stand-in: the launcher base's logged target of a user event (host program, not in this repository),
// under the name the popup's logging uses.
package com.android.launcher3;

public class Point extends LogInfo {
    public Point(int type) {
        super(type);
    }
}
