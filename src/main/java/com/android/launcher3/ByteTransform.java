/*
 * Contract for turning an input byte array, with a length and offset, into a byte array.
 */
package com.android.launcher3;

public interface ByteTransform {
    byte[] transform(byte[] input, int len, int off);
}
