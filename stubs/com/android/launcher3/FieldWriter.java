// Stand-in: a renamed piece of the protobuf-lite runtime (Writer), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface FieldWriter {
    void writeMessageSetItem(int fieldNumber, Object value) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException;
}
