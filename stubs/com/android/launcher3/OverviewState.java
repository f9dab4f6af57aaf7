// Stand-in: the launcher base's overview state (host program, not in this repository).
package com.android.launcher3;

public class OverviewState extends BaseState {
    public OverviewState(int id) {
        super(id, 250, 0);
    }
}
