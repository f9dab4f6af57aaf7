/*
 * Cache of values keyed by integer task id and stored in an ArrayMap; get, put, remove and clear
 * go straight to the map, and dump prints the entry count and then each value on its own indented
 * line.
 */
package com.android.launcher3;

import android.util.ArrayMap;

import java.io.PrintWriter;

/**
 * Task key cache backed by an {@link ArrayMap}.
 */
public class TaskKeyCache<V> extends BaseCache<V> {
   public final ArrayMap<Integer, V> entries = new ArrayMap();

    @Override
    public V get(final int n) {
        // A missing key returns null.
        return (V)this.entries.get(n);
    }

    public void dump(final String s, final PrintWriter printWriter) {
        // Values are indented two spaces deeper than the header, e.g. prefix "  " puts the header
        // at two spaces and values at four.
        final String string = s + "  ";
        printWriter.print(s);
        printWriter.print("TaskKeyCache");
        printWriter.print(" numEntries=");
        printWriter.print(this.entries.size());
        printWriter.println();
        for (int i = 0; i < this.entries.size(); ++i) {
            printWriter.print(string);
            printWriter.println(this.entries.get(this.entries.keyAt(i)));
        }
    }

    @Override
    public void put(final int i, final V v) {
        this.entries.put(i, v);
    }

    @Override
    public void remove(final int i) {
        this.entries.remove(Integer.valueOf(i));
    }

    @Override
    public void clear() {
        this.entries.clear();
    }
}
