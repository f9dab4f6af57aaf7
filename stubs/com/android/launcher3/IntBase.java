// Stand-in: the launcher base's state for a system without quickstep (host program, not in this
// repository): a state showing the workspace (type 1), without transition.
package com.android.launcher3;

public class IntBase extends LauncherState {
    public IntBase(int id) {
        super(id, 1, 0, 0);
    }
}
