/*
 * Resolves a string by name, with a fallback value passed in.
 */
package com.android.launcher3;

public interface StringResolver {
    String resolve(String name , String def);
}
