// Stand-in: a renamed piece of at.favre.lib:bytes (Bytes: array, byte order, factory), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Objects;

public class BaseByteBuffer {
    public final byte[] bytes;
    public final ByteOrder byteOrder;
    public final BufferFactory factory;

    public BaseByteBuffer(byte[] bytes, ByteOrder byteOrder, BufferFactory factory) {
        this.bytes = bytes;
        this.byteOrder = byteOrder;
        this.factory = factory;
    }

    public boolean isSecure() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseByteBuffer)) return false;
        BaseByteBuffer other = (BaseByteBuffer) o;
        return Arrays.equals(bytes, other.bytes) && Objects.equals(byteOrder, other.byteOrder);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(bytes) + Objects.hashCode(byteOrder);
    }
}
