/*
 * Read-only view over another ReadOnlyList that also works as a java.util.List of strings. Reads
 * and size go to the wrapped list, while append throws UnsupportedOperationException, as do the
 * List mutators that AbstractList leaves unimplemented.
 */
package com.android.launcher3;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableListWrapper extends AbstractList implements ReadOnlyList, RandomAccess {
    public final ReadOnlyList list;

    public UnmodifiableListWrapper(ReadOnlyList readOnlyList) {
        this.list = readOnlyList;
    }

    @Override
    public final ReadOnlyList asReadOnly() {
        // The view is already read-only, so it returns itself rather than wrapping again.
        return this;
    }

    @Override
    public final void append(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i) {
        // The cast throws ClassCastException when an element is not a String; getRaw returns the
        // element without the cast.
        return (String) this.list.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new UnmodifiableIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new UnmodifiableListIterator(this, i);
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.getRaw(i);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final List<?> toList() {
        return this.list.toList();
    }
}
