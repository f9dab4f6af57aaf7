// Stand-in: the launcher base's proxy to SystemUI (host program, not in this repository).
package com.android.launcher3;

import android.graphics.Rect;
import android.os.RemoteException;

public interface SystemUiProxy {
    Rect getSplitScreenBounds() throws RemoteException;
}
