// Stand-in: the launcher base's delegate callbacks (host program, not in this repository).
package com.android.launcher3;

public interface DelegateCallbacks {
    void onDestroyActivity();

    void onThemeChanged();
}
