// Stand-in: the launcher base's cache keyed by task id (host program, not in this repository).
package com.android.launcher3;

public abstract class BaseCache<V> {
    public abstract V get(int key);

    public abstract void put(int key, V value);

    public abstract void remove(int key);

    public abstract void clear();
}
