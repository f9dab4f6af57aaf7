/*
 * Operations a value type supplies for protobuf-style handling: creation, release, comparison,
 * merging, emptiness, writing, parsing a byte range, sizing and hashing.
 */
package com.android.launcher3;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public interface ValueCodec<T> {

    T create();

    void release(T value);

    boolean isEquivalent(T value, T other);

    void merge(T value, T other);

    boolean isEmpty(T value);

    void writeTo(T value, FieldWriter sink) throws CodedOutputStream.OutOfSpaceException;

    void readFromBuffer(T value, byte[] buf, int start, int count, ItemHolder holder) throws InvalidProtocolBufferException;

    int sizeOf(T value);

    int hashOf(T value);
}
