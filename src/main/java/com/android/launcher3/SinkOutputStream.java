/*
 * Adapts a Buffer to the OutputStream API: single bytes and byte ranges are forwarded to the
 * buffer, while close and flush do nothing, so the stream stays usable after close.
 */
package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;

import java.io.OutputStream;

/**
 * An output stream for writing data to a buffer.
 */
public final class SinkOutputStream extends OutputStream {
   public final Buffer sink;

    public SinkOutputStream(final Buffer sink) {
        this.sink = sink;
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public String toString() {
        return sink + ".outputStream()";
    }

    @Override
    public void write(final int n) {
        this.sink.writeByte(n);
    }

    @Override
    public void write(final byte[] array, final int n, final int n2) {
        // A null array is rejected with an exception naming "data" before reaching the buffer; n
        // is the offset and n2 the byte count.
        Intrinsics.checkNotNullParameter(array, "data");
        this.sink.write(array, n, n2);
    }
}
