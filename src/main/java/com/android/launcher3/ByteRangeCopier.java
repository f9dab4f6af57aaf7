/*
 * Returns a new array with length bytes of the input from offset onward, zero-padded where that
 * range runs past the input's end.
 */
package com.android.launcher3;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class ByteRangeCopier implements ByteTransform {
    public ByteRangeCopier(DefaultConstructorMarker token) {}

    @Override
    public final byte[] transform(byte[] bytes, int length, int offset) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }
}
