// Stand-in: a renamed piece of the protobuf-lite runtime (ListFieldSchema), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class AbstractMerger {
    public AbstractMerger(Object unused) {
    }

    public abstract <L> void mergeList(Object message, Object from, long offset);

    public abstract void makeImmutableList(Object message, long offset);
}
