/*
 * Declares a buffered byte source that can also be read as a ReadableByteChannel, an InputStream
 * and an InputStreamHandle. Reads can be raw bytes, byte strings, fixed-width integers, decimal
 * longs, UTF-8 text, charset-decoded strings and lines. It also supports searching, skipping and
 * option selection. Only the contract is declared here; buffer() and peekBuffer() expose the
 * implementation's Buffer.
 */
package com.android.launcher3;

import okio.ByteString;
import okio.Options;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends InputStreamHandle, ReadableByteChannel {
    long indexOf(ByteString bytes);

    Buffer buffer();

    int select(Options options);

    abstract byte readByte();

    long readAll(Sink sink);

    InputStream inputStream();

    boolean request(long byteCount);

    String readString(Charset charset);

    abstract byte[] readByteArray(long byteCount) throws EOFException;

    void require(long byteCount) throws EOFException;

    abstract ByteString readByteString(long byteCount);

    void skip(long byteCount);

    int readInt();

    String readUtf8(long byteCount) throws EOFException;

    abstract long readDecimalLong() throws EOFException;

    abstract String readUtf8Line() throws EOFException;

    boolean exhausted();

    abstract Buffer peekBuffer();

    short readShort() throws EOFException;

    abstract long readLong() throws EOFException;
}
