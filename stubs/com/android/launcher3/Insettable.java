// Stand-in: the launcher base's Insettable (host program, not in this repository): a view that takes
// the window insets.
package com.android.launcher3;

import android.graphics.Rect;

public interface Insettable {
    void applyInsets(Rect insets);
}
