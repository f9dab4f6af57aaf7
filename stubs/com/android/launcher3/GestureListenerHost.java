// Stand-in: the launcher base's drop target (host program, not in this repository): a view items can be
// dropped on.
package com.android.launcher3;

public interface GestureListenerHost {
}
