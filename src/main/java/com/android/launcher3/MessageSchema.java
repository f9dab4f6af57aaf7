/*
 * Serializes and merges the unknown fields of LiteMessage objects in message-set form. Getters and
 * setters move the UnknownFields between a message and callers, and merge appends one list of
 * entries to another. Sizing and writing emit each entry as a message-set item keyed by its field
 * number, tag >>> 3. The computed size is cached in memoizedSerializedSize, where -1 means not yet
 * computed.
 */
package com.android.launcher3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;
import java.util.Objects;

public final class MessageSchema extends UnknownFieldSchema {
    @Override
    public final void mergeFrom(Object obj, FieldWriter writer) throws CodedOutputStream.OutOfSpaceException {
        ((UnknownFields) obj).writeTo(writer);
    }

    @Override
    public final void setMessageData(Object message, Object data) {
        ((LiteMessage) message).unknownFields = (UnknownFields) data;
    }

    @Override
    public final int getSerializedSize(Object obj) {
        UnknownFields fields = (UnknownFields) obj;
        int cachedSize = fields.memoizedSerializedSize;
        // Return the cached total when present; the loop's result is stored before returning, so
        // later calls skip the loop.
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        for (int index = 0; index < fields.count; index++) {
            // A tag packs field number and wire type, so shifting right by 3 gives the field
            // number: tag 26 is field 3.
            int tag = fields.tags[index];
            ByteString value = (ByteString) fields.objects[index];
            // Each entry is sized as a message-set item: two tags, the field number and the payload.
            size += (CodedOutputStream.computeTagSize(8) << 1) + CodedOutputStream.computeUInt32Size(2, tag >>> 3) + CodedOutputStream.computeBytesSize(3, value);
        }
        fields.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object newInstance() {
        return UnknownFields.newInstance();
    }

    @Override
    public final Object merge(Object obj, Object other) {
        UnknownFields fields = (UnknownFields) obj;
        UnknownFields otherFields = (UnknownFields) other;
        // Merging an empty list adds nothing, so the first object is returned as is rather than
        // copied.
        if (otherFields.equals(UnknownFields.DEFAULT_INSTANCE)) {
            return fields;
        }
        // This list's entries come first, then the other's: counts 2 and 3 give five slots, with
        // the other's entries at indices 2 to 4.
        int count = fields.count + otherFields.count;
        int[] tags = Arrays.copyOf(fields.tags, count);
        System.arraycopy(otherFields.tags, 0, tags, fields.count, otherFields.count);
        Object[] objects = Arrays.copyOf(fields.objects, count);
        System.arraycopy(otherFields.objects, 0, objects, fields.count, otherFields.count);
        return new UnknownFields(count, tags, objects, true);
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) throws CodedOutputStream.OutOfSpaceException {
        UnknownFields fields = (UnknownFields) obj;
        Objects.requireNonNull(fields);
        Objects.requireNonNull(writer);
        for (int index = 0; index < fields.count; index++) {
            ((CodedOutputStreamWriter) writer).writeMessageSetItem(fields.tags[index] >>> 3, fields.objects[index]);
        }
    }

    @Override
    public final void makeImmutable(Object message) {
        ((LiteMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final int getHashCode(Object obj) {
        return ((UnknownFields) obj).computeHashCode();
    }

    @Override
    public final Object getMessageData(Object message) {
        return ((LiteMessage) message).unknownFields;
    }

    @Override
    public final void putLongField(Object obj, int fieldNumber, long value) {
        ((UnknownFields) obj).storeField(fieldNumber << 3, value);
    }
}
