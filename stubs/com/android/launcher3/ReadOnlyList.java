// Stand-in: a renamed piece of the protobuf-lite runtime (LazyStringList), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ReadOnlyList<E> extends List<E> {
    ReadOnlyList asReadOnly();

    void append(ByteString element);

    Object getRaw(int index);

    List<?> toList();
}
