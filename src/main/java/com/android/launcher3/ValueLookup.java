/*
 * Maps a string key to an object through lookup.
 */
package com.android.launcher3;

public interface ValueLookup {
    Object lookup(String str);
}
