// Stand-in: a renamed piece of at.favre.lib:bytes (BytesFactory), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.nio.ByteOrder;

public interface BufferFactory {
    BaseByteBuffer create(byte[] bytes, ByteOrder byteOrder);
}
