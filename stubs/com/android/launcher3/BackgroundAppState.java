// Stand-in: the launcher base's state while an app is in front of the launcher (host program, not in
// this repository).
package com.android.launcher3;

public class BackgroundAppState extends BaseState {
    public BackgroundAppState(int id) {
        super(id, 250, 0);
    }
}
