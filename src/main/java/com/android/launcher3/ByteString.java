/*
 * Wraps a byte array as a value with content equality: two instances are equal when their arrays
 * hold the same bytes in the same order. hashCode derives its result from those bytes and caches
 * it in hash. encodeUtf8 builds an instance from a string's UTF-8 bytes.
 */
package com.android.launcher3;

import java.io.UnsupportedEncodingException;

public final class ByteString {
    public final byte[] data;
    public volatile int hash = 0;

    /**
     * The array is stored as given, not copied, so the cached hash reflects its contents at the
     * first hashCode call.
     */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString encodeUtf8(String s) {
        try {
            return new ByteString(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported.", e);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString other = (ByteString) o;
        // Lengths are compared first, so the loop below never indexes past the shorter array.
        if (this.data.length != other.data.length) {
            result = false;
        } else {
            int i = 0;
            while (i < this.data.length) {
                if (this.data[i] == other.data[i]) {
                    i++;
                } else {
                    return false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        byte[] bytes;
        int h = this.hash;
        if (h == 0) {
            byte[] source = this.data;
            // Seeded with the length, then each signed byte folds in: for {1, 2}, h goes 2, then
            // 63, then 1955.
            h = source.length;
            int index = 0;
            while (true) {
                bytes = source;
                if (index >= bytes.length) {
                    break;
                }
                h = (h * 31) + bytes[index];
                index++;
            }
            // zero marks a hash that has not been computed yet
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }
}
