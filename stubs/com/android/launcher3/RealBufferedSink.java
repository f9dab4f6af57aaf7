// Stand-in: a renamed piece of okio (the BufferedSink over a sink: writes gather in its buffer and
// go to the sink on flush), written from its caller SesameLibUtils.kt.
package com.android.launcher3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import okio.ByteString;
import okio.Timeout;

public final class RealBufferedSink implements BufferedSink {
    private final Buffer buffer = new Buffer();
    private final Sink sink;
    private boolean closed;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
    }

    @Override public Buffer buffer() { return buffer; }
    @Override public Timeout timeout() { return sink.timeout(); }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        byte[] chunk = new byte[(int) byteCount];
        int off = 0;
        while (off < chunk.length) off += source.read(chunk, off, chunk.length - off);
        buffer.write(chunk, 0, chunk.length);
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        // Bytes wait in buffer until flush, while okio hands complete segments to the sink after
        // each write.
        buffer.write(source, offset, byteCount);
        return this;
    }

    @Override public BufferedSink writeBytes(byte[] source) { return write(source, 0, source.length); }
    @Override public BufferedSink writeByte(int b) { buffer.writeByte(b); return this; }
    @Override public BufferedSink writeByteString(ByteString bytes) { return writeBytes(bytes.toByteArray()); }
    @Override public BufferedSink writeUtf8(String string) { return writeBytes(string.getBytes(StandardCharsets.UTF_8)); }
    @Override public BufferedSink writeDecimalLong(long v) { return writeUtf8(Long.toString(v)); }
    @Override public BufferedSink writeShort(int s) { writeByte(s >>> 8); return writeByte(s); }
    @Override public BufferedSink writeInt(int i) { writeShort(i >>> 16); return writeShort(i); }
    @Override public BufferedSink writeLong(long v) { writeInt((int) (v >>> 32)); return writeInt((int) v); }

    @Override
    public long writeAll(InputStreamHandle source) {
        if (source instanceof StreamSource) {
            byte[] chunk = new byte[8192];
            long total = 0;
            try {
                for (int n; (n = ((StreamSource) source).input.read(chunk)) > 0; total += n) write(chunk, 0, n);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return total;
        }
        // A source other than StreamSource gives 0 and writes nothing; okio reads any Source to
        // its end.
        return 0;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        // Flushes everything, sink included; okio moves only complete segments and leaves the sink
        // unflushed.
        flush();
        return this;
    }

    @Override
    public void flush() {
        try {
            if (buffer.size > 0) sink.write(buffer, buffer.size);
            sink.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int write(ByteBuffer src) {
        byte[] chunk = new byte[src.remaining()];
        src.get(chunk);
        write(chunk, 0, chunk.length);
        return chunk.length;
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        flush();
        sink.close();
    }
}
