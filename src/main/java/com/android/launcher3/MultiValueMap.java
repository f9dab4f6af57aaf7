package com.android.launcher3;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A hashMap implementation in which each key maps to one or more values
 * @param <K> the type of keys maintained by this map
 * @param <V> the type of values nested in a list mapped by a key
 */
public class MultiValueMap<K, V> extends HashMap<K, ArrayList<V>> {

    public MultiValueMap() {
        super();
    }

    public MultiValueMap(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Returns a copy of this map in which every value list is copied as well.
     */
    @Override
    public MultiValueMap<K, V> clone() {
        // The copy is sized to this map's current entry count.
        MultiValueMap<K, V> cloned = new MultiValueMap<>(size());
        for (Entry<K, ArrayList<V>> entry : this.entrySet()) {
            // Each list is copied, so adding to the clone never changes this map's lists. The
            // values themselves are shared.
            cloned.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return cloned;
    }

    /**
     * Adds the specified value to the multi value map by first fetching the list of values
     * associated with the key and if one is present, appending it to it, or if one isn't, new one
     * is created with the value as its only member and then the association between key and this
     * newly created list established
     *
     * @param key key under which the value is to be added
     * @param value the value to be added
     */
    public void add(K key, V value) {
        // A key mapped to null counts as absent and gets a new list.
        ArrayList<V> listForKey = get(key);

        // if we had no value associated with the key create a list that will hold all the values
        // associated with the key
        if (listForKey == null) {
            listForKey = new ArrayList<>();
            listForKey.add(value);
            put(key, listForKey);
        } else {
            // Duplicate values are kept, since the list is never checked before appending.
            listForKey.add(value);
        }
    }
}
