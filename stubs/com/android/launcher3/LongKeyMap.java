// Stand-in: the launcher base's map by long key (host program, not in this repository).
package com.android.launcher3;

import android.util.LongSparseArray;

public class LongKeyMap<V> extends LongSparseArray<V> {
}
