/*
 * Declares a buffered byte sink that is also a WritableByteChannel, with writers for raw bytes,
 * byte strings, integers, decimal longs and UTF-8 text; every write method except writeAll returns
 * a BufferedSink.
 */
package com.android.launcher3;

import okio.ByteString;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(InputStreamHandle source);

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] source);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeInt(int i);

    BufferedSink writeLong(long v);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String string);
}
