// Stand-in: a renamed piece of kotlin-stdlib (kotlin.collections.builders.MapBuilder, whose members
// here are private), written from its caller in this tree (MapEntrySet); only the members it calls.
package com.android.launcher3;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class MapBuilder<K, V> {
    public Object[] keys = new Object[8];
    public V[] values = (V[]) new Object[8];
    public int size;
    public boolean readOnly;

    public boolean isEmpty() {
        return size == 0;
    }

    public void checkIsMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    public void clear() {
        checkIsMutable();
        size = 0;
    }

    /**
     * Scans the keys one by one, unlike kotlin's MapBuilder, which finds a key through its hash
     * table.
     */
    public int indexOf(K key) {
        for (int i = 0; i < size; i++) if (Objects.equals(keys[i], key)) return i;
        return -1;
    }

    /**
     * Shifts later entries down; kotlin's MapBuilder instead leaves a removed slot empty until it
     * compacts.
     */
    public void removeAt(int index) {
        checkIsMutable();
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
    }

    public boolean containsEntry(Map.Entry<?, ?> entry) {
        int i = indexOf((K) entry.getKey());
        return i >= 0 && Objects.equals(values[i], entry.getValue());
    }

    public boolean containsAllEntries(Collection<?> entries) {
        for (Object o : entries) if (!(o instanceof Map.Entry) || !containsEntry((Map.Entry<?, ?>) o)) return false;
        return true;
    }

    public static final class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final MapBuilder<K, V> map;
        private int index;

        public EntryIterator(MapBuilder<K, V> map) {
            this.map = map;
        }

        @Override
        public boolean hasNext() {
            return index < map.size;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) throw new NoSuchElementException();
            int i = index++;
            return new java.util.AbstractMap.SimpleEntry<>((K) map.keys[i], map.values[i]);
        }
    }
}
