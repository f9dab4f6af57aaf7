/*
 * Looks up a ClassEntry by Class, and tests whether a Class has one.
 */
package com.android.launcher3;

public interface ClassRegistry {
    ClassEntry get(Class<?> clazz);
    boolean contains(Class<?> clazz);
}
