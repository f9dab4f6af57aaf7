// Stand-in: the launcher base's drag state (host program, not in this repository): what a drag in progress
// is doing (0: none).
package com.android.launcher3;

public class DragStateController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
