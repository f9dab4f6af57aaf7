package com.android.launcher3;

import java.util.TreeSet;

public class TreeSetProvider<E> implements ValueProvider<TreeSet<E>> {

    public TreeSetProvider(ComponentContext c) {
    }

    @Override
    public TreeSet<E> get() {
        // Each call returns a new empty set in natural ordering.
        return new TreeSet<E>();
    }
}
