// Stand-in: the launcher base's measure hook for its search bars (host program, not in this
// repository): the width a bar may take out of its parent's.
package com.android.launcher3;

public interface AvailableWidthProvider {
    int getAvailableWidth(int totalAvailableWidth);
}
