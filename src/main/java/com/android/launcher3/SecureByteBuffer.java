/*
 * Byte buffer that overwrites its backing array with random bytes on wipe or close, so
 * try-with-resources scrambles the contents on exit. Its nested factory creates more buffers of
 * the same kind, and isSecure reports true.
 */
package com.android.launcher3;

import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Arrays;

public final class SecureByteBuffer extends BaseByteBuffer implements AutoCloseable {
    public SecureByteBuffer(byte[] bytes,
                     final ByteOrder byteOrder) {
        super(bytes, byteOrder, new SecureByteBuffer.ByteBufferFactory());
    }
    @Override
    public void close() {
        wipe();
    }

    /**
     * Overwrites every byte of the buffer with random data.
     */
    public SecureByteBuffer wipe() {
        final SecureRandom secureRandom = new SecureRandom();
        // An empty array is left untouched.
        if (this.bytes.length > 0) {
            secureRandom.nextBytes(this.bytes);
        }
        // Returns this buffer, so a wipe can be chained with another call.
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int res = Arrays.hashCode(this.bytes);
        // Combines the array contents with the byte order, where a null order counts as 0, while
        // equality is left to the base class.
        res = 31 * res + ((this.byteOrder == null) ? 0 : this.byteOrder.hashCode());
        return res;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    /**
     * Factory for this buffer.
     */
    public static class ByteBufferFactory implements BufferFactory {
        @Override
        public BaseByteBuffer create(byte[] bytes,
                                                    ByteOrder byteOrder) {
            return new SecureByteBuffer(bytes, byteOrder);
        }
    }
}
