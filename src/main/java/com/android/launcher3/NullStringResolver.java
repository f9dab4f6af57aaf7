/*
 * StringResolver that returns null for every key and argument; one shared instance is enough.
 */
package com.android.launcher3;

public final class NullStringResolver implements StringResolver {

    public static final StringResolver INSTANCE = new NullStringResolver();

    @Override
    public final String resolve(String key, String args) {
        return null;
    }
}
