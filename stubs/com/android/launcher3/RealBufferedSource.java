// Stand-in: a renamed piece of okio (the BufferedSource over a source), written from its caller
// SesameLibUtils.kt. The tree's source type has no read member, so it reads what its buffer holds.
package com.android.launcher3;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;
import okio.Options;

public final class RealBufferedSource implements BufferedSource {
    private final Buffer buffer = new Buffer();
    private final InputStreamHandle source;
    private boolean closed;

    public RealBufferedSource(InputStreamHandle source) {
        this.source = source;
    }

    @Override public Buffer buffer() { return buffer; }
    @Override public Buffer peekBuffer() { return buffer; }
    @Override public boolean exhausted() { return buffer.size == 0; }
    /**
     * Only the buffer is checked and the source is never read, while okio pulls from the source
     * until byteCount bytes are there or it ends.
     */
    @Override public boolean request(long byteCount) { return buffer.size >= byteCount; }

    @Override
    public void require(long byteCount) throws EOFException {
        if (!request(byteCount)) throw new EOFException();
    }

    @Override public byte readByte() { return buffer.readByte(); }

    @Override
    public short readShort() throws EOFException {
        require(2);
        return (short) ((readByte() & 0xff) << 8 | (readByte() & 0xff));
    }

    @Override
    public int readInt() {
        // No require(4) here, unlike okio, which throws EOFException when fewer than 4 bytes
        // remain.
        int v = 0;
        for (int i = 0; i < 4; i++) v = v << 8 | (readByte() & 0xff);
        return v;
    }

    @Override
    public long readLong() throws EOFException {
        require(8);
        return (long) readInt() << 32 | (readInt() & 0xffffffffL);
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        require(byteCount);
        byte[] out = new byte[(int) byteCount];
        int off = 0;
        while (off < out.length) off += buffer.read(out, off, out.length - off);
        return out;
    }

    @Override
    public ByteString readByteString(long byteCount) {
        try {
            return ByteString.of(readByteArray(byteCount));
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String readUtf8(long byteCount) throws EOFException {
        return new String(readByteArray(byteCount), StandardCharsets.UTF_8);
    }

    @Override
    public String readString(Charset charset) {
        try {
            return new String(readByteArray(buffer.size), charset);
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String readUtf8Line() throws EOFException {
        // okio's readUtf8Line returns null at the end of input instead of throwing.
        if (exhausted()) throw new EOFException();
        StringBuilder line = new StringBuilder();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        while (!exhausted()) {
            byte b = readByte();
            if (b == '\n') break;
            bytes.write(b);
        }
        line.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        if (line.length() > 0 && line.charAt(line.length() - 1) == '\r') line.setLength(line.length() - 1);
        return line.toString();
    }

    @Override
    public long readDecimalLong() throws EOFException {
        require(1);
        long value = 0;
        boolean negative = false;
        int digits = 0;
        while (!exhausted()) {
            byte b = peekFirst();
            if (digits == 0 && b == '-' && !negative) {
                negative = true;
            } else if (b >= '0' && b <= '9') {
                // No overflow check: a value past the range of long wraps, while okio throws
                // NumberFormatException.
                value = value * 10 + (b - '0');
                digits++;
            } else {
                break;
            }
            readByte();
        }
        if (digits == 0) throw new NumberFormatException("Expected a digit");
        return negative ? -value : value;
    }

    private byte peekFirst() {
        return buffer.head.data[buffer.head.pos];
    }

    @Override
    public void skip(long byteCount) {
        buffer.skip(byteCount);
    }

    @Override
    public long indexOf(ByteString bytes) {
        byte[] all = snapshot();
        byte[] target = bytes.toByteArray();
        outer:
        for (int i = 0; i + target.length <= all.length; i++) {
            for (int j = 0; j < target.length; j++) if (all[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    @Override
    public int select(Options options) {
        byte[] all = snapshot();
        for (int i = 0; i < options.size(); i++) {
            byte[] option = options.get(i).toByteArray();
            if (option.length <= all.length && java.util.Arrays.equals(option, java.util.Arrays.copyOf(all, option.length))) {
                buffer.skip(option.length);
                return i;
            }
        }
        return -1;
    }

    private byte[] snapshot() {
        byte[] all = new byte[(int) buffer.size];
        int off = 0;
        for (BufferSegment s = buffer.head; off < all.length; s = s.next) {
            int n = s.limit - s.pos;
            System.arraycopy(s.data, s.pos, all, off, n);
            off += n;
        }
        return all;
    }

    @Override
    public long readAll(Sink sink) {
        long size = buffer.size;
        try {
            if (size > 0) sink.write(buffer, size);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return size;
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() {
                return exhausted() ? -1 : readByte() & 0xff;
            }
        };
    }

    @Override
    public int read(ByteBuffer dst) {
        if (exhausted()) return -1;
        int n = (int) Math.min(dst.remaining(), buffer.size);
        byte[] chunk = new byte[n];
        n = buffer.read(chunk, 0, n);
        dst.put(chunk, 0, n);
        return n;
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        // The buffer keeps its bytes and reads are not refused after close, while okio clears the
        // buffer and throws IllegalStateException on later reads.
        closed = true;
        source.close();
    }
}
