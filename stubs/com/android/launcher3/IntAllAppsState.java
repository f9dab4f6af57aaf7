// Stand-in: the launcher base's all-apps state for a system without quickstep (host program, not in this
// repository).
package com.android.launcher3;

public class IntAllAppsState extends LauncherState {
    public IntAllAppsState(int id) {
        super(id, 4, 320, 0);
    }
}
