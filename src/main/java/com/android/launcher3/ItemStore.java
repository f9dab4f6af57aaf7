/*
 * Storage contract for timestamped string values by key, item rows tied to a cache name, and
 * records carrying a time range, priority and label, plus lookups for keys and caches.
 */
package com.android.launcher3;

public interface ItemStore {

    void put(String key, String value, long timestamp);

    StoreEntry getEntry(String key);

    boolean exists(String key);

    void insertItem(String cache, String requestCode, String key, String title, String fileName, int flags, String value);

    void updateItem(String cache, String key, String value, boolean enabled);

    void insertRecord(String id, int type, String key, int count, long startTime, long endTime, boolean enabled, int priority, String label, String extra);

    boolean isCached(String cache);

    boolean containsKey(String key);
}
