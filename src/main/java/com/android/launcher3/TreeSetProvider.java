/*
 * Creates a fresh, empty TreeSet on each get call, ordered by the elements' natural ordering.
 */
package com.android.launcher3;

import com.google.gson.internal.ConstructorConstructor;

import java.util.TreeSet;

public class TreeSetProvider<E> implements ValueProvider<TreeSet<E>> {

    public TreeSetProvider(ConstructorConstructor c) {
    }

    @Override
    public TreeSet<E> get() {
        return new TreeSet<E>();
    }
}
