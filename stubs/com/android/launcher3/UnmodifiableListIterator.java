// Stand-in: a renamed piece of the protobuf-lite runtime (UnmodifiableLazyStringList's list iterator), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.ListIterator;

public final class UnmodifiableListIterator implements ListIterator<String> {
    public final ListIterator<?> delegate;

    public UnmodifiableListIterator(UnmodifiableListWrapper list, int index) {
        this.delegate = list.list.listIterator(index);
    }

    @Override public boolean hasNext() { return delegate.hasNext(); }
    @Override public String next() { return (String) delegate.next(); }
    @Override public boolean hasPrevious() { return delegate.hasPrevious(); }
    @Override public String previous() { return (String) delegate.previous(); }
    @Override public int nextIndex() { return delegate.nextIndex(); }
    @Override public int previousIndex() { return delegate.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(String s) { throw new UnsupportedOperationException(); }
    @Override public void add(String s) { throw new UnsupportedOperationException(); }
}
