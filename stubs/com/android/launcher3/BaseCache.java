// Stand-in: the launcher base's cache keyed by task id (host program, not in this repository).
package com.android.launcher3;

import android.util.SparseArray;

public abstract class BaseCache<V> {
    /** The entries, by task id. */
    public final SparseArray<V> sparseEntries = new SparseArray<>();

    public abstract V get(int key);

    public abstract void put(int key, V value);

    public abstract void remove(int key);

    public abstract void clear();
}
