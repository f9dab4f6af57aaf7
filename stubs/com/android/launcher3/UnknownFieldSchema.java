// Stand-in: a piece of the protobuf-lite runtime (its UnknownFieldSchema, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.protobuf.CodedOutputStream;

public abstract class UnknownFieldSchema {
    public abstract void mergeFrom(Object fields, FieldWriter writer) throws CodedOutputStream.OutOfSpaceException;

    public abstract void setMessageData(Object message, Object data);

    public abstract int getSerializedSize(Object fields);

    public abstract Object newInstance();

    public abstract Object merge(Object fields, Object other);

    public abstract void writeTo(Object fields, FieldWriter writer) throws CodedOutputStream.OutOfSpaceException;

    public abstract void makeImmutable(Object message);

    public abstract int getHashCode(Object fields);

    public abstract Object getMessageData(Object message);

    public abstract void putLongField(Object fields, int fieldNumber, long value);
}
