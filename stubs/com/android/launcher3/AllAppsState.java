// Stand-in: the launcher base's all-apps (drawer) state (host program, not in this repository): the drawer
// opens over the workspace in 320 ms.
package com.android.launcher3;

public class AllAppsState extends BaseState {
    public AllAppsState(int id) {
        super(id, 320, 0);
    }
}
