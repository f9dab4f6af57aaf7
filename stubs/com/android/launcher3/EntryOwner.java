// Stand-in: a renamed piece of the protobuf-lite runtime (SmallSortedMap, the owner of its entries), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface EntryOwner {
    void checkMutable();
}
