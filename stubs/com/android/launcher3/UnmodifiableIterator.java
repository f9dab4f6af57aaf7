// Stand-in: a renamed piece of the protobuf-lite runtime (UnmodifiableLazyStringList's iterator), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.Iterator;

public final class UnmodifiableIterator implements Iterator<String> {
    public final Iterator<?> delegate;

    public UnmodifiableIterator(UnmodifiableListWrapper list) {
        this.delegate = list.list.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        return (String) delegate.next();
    }
}
