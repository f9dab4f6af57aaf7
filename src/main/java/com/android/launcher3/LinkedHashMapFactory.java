/*
 * Returns a new, empty insertion-ordered map on each get call; the constructor argument is
 * ignored.
 */
package com.android.launcher3;

import com.google.gson.internal.ConstructorConstructor;

import java.util.LinkedHashMap;

/**
 * Provides new, empty {@link LinkedHashMap} instances.
 */
public class LinkedHashMapFactory implements ValueProvider {
    public LinkedHashMapFactory(ConstructorConstructor factory) {}

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
