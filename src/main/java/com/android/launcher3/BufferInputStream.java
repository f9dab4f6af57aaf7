package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    private final Buffer buffer;

    public BufferInputStream(Buffer buffer) {
        super();
        this.buffer = buffer;
    }

    /**
     * Returns the number of buffered bytes, capped at {@link Integer#MAX_VALUE}.
     */
    @Override
    public int available() {
        // The buffer size can exceed an int, so it is clamped rather than narrowed, which could
        // wrap negative.
        return (int) Math.min(buffer.size, Integer.MAX_VALUE);
    }

    /**
     * Closing this stream has no effect.
     */
    @Override
    public void close() {}

    /**
     * Reads a single byte from the buffer. Returns -1 if the buffer is empty.
     */
    @Override
    public int read() {
        // Masking with 0xff turns a signed byte into 0..255, keeping -1 free to mean end of
        // stream.
        return buffer.size > 0 ? buffer.readByte() & 0xff : -1;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Bounds handling and the end-of-stream return value come from DataBuffer.read.
        return buffer.read(sink, offset, byteCount);
    }

    @Override
    public String toString() {
        return buffer + ".inputStream()";
    }
}
