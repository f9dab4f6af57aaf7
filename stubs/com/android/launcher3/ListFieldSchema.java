// Stand-in: a piece of the protobuf-lite runtime (its ListFieldSchema, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class ListFieldSchema {
    public ListFieldSchema(Object unused) {
    }

    public abstract <L> void mergeList(Object message, Object from, long offset);

    public abstract void makeImmutableList(Object message, long offset);
}
