/*
 * writeTo and computeSerializedSize walk the array with the same null and empty checks, so the
 * reported size matches the bytes written. An empty or null array gives a size of 0 and writes
 * nothing.
 */
package com.android.launcher3;

/**
 * A message holding a repeated list of entries, written as field 1.
 */
public final class RepeatedMessage extends MessageNano {
    public ProtoEntry[] entries;

    public RepeatedMessage() {
        // One shared zero-length array is created lazily, with a second check under LAZY_INIT_LOCK
        // so concurrent constructors create it once, and each new instance starts with it.
        if (ProtoEntry.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ProtoEntry.emptyArray == null) {
                    ProtoEntry.emptyArray = new ProtoEntry[0];
                }
            }
        }
        this.entries = ProtoEntry.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(ProtoWriter output) throws ProtoWriter.OutOfSpaceException {
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; ++i) {
                ProtoEntry element = this.entries[i];
                // Null slots are skipped here and in the size count alike.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; ++i) {
                ProtoEntry element = this.entries[i];
                if (element != null) {
                    size += ProtoWriter.computeMessageSize(1, element);
                }
            }
        }

        return size;
    }
}
