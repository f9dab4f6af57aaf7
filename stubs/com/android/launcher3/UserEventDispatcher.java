// Stand-in: the launcher base's user event logger (host program, not in this repository).
package com.android.launcher3;

import android.util.Log;

public class UserEventDispatcher {
    public void logEvent(int action, int direction, int containerType, int pageIndex) {
        Log.d("UserEvent", "action " + action + " direction " + direction + " container " + containerType + " page " + pageIndex);
    }
}
