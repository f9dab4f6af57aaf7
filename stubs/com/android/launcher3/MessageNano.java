// Stand-in: a piece of protobuf-nano (its MessageNano; not served), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class MessageNano {
    public volatile int cachedSize = -1;

    public abstract void writeTo(ProtoWriter output);

    /** The size of the message's fields once written. */
    public int computeSerializedSize() {
        return 0;
    }

    public int getSerializedSize() {
        // This stub only returns the stored cachedSize, which stays -1 until something sets it;
        // protobuf-nano's getSerializedSize computes the size and caches it.
        return cachedSize;
    }
}
