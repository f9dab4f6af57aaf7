// Stand-in: a renamed piece of the protobuf-lite runtime (UnknownFieldSetLite), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.Arrays;

public final class UnknownFields {
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public int memoizedSerializedSize = -1;
    public boolean mutable;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int size = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, size);
            objects = Arrays.copyOf(objects, size);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    public int computeHashCode() {
        int hash = 31 * (527 + count) + Arrays.hashCode(Arrays.copyOf(tags, count));
        return 31 * hash + Arrays.deepHashCode(Arrays.copyOf(objects, count));
    }

    /**
     * Writes every field as a message-set item numbered tag >>> 3, as
     * UnknownFieldSetLite.writeAsMessageSetTo does; its writeTo writes each field by wire type
     * instead.
     */
    public void writeTo(FieldWriter writer) throws com.google.protobuf.CodedOutputStream.OutOfSpaceException {
        for (int i = 0; i < count; i++) {
            writer.writeMessageSetItem(tags[i] >>> 3, objects[i]);
        }
    }
}
