// Stand-in: a renamed piece of okio (Buffer, also called DataBuffer in this tree), written from its
// callers here (BufferInputStream, SinkOutputStream, SafeOutputStream, TimeoutSink); only the members they use.
package com.android.launcher3;

public final class Buffer {
    public BufferSegment head;
    public long size;

    public byte readByte() {
        if (size == 0) throw new IllegalStateException("size == 0");
        BufferSegment s = head;
        byte b = s.data[s.pos++];
        size--;
        if (s.pos == s.limit) head = s.pop();
        return b;
    }

    public int read(byte[] sink, int offset, int byteCount) {
        BufferSegment s = head;
        if (s == null) return -1;
        int n = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, n);
        s.pos += n;
        size -= n;
        if (s.pos == s.limit) head = s.pop();
        return n;
    }

    public void skip(long byteCount) {
        // This stub checks the whole count up front and throws IllegalArgumentException, whereas
        // okio's Buffer.skip throws EOFException once it runs out of data.
        if (byteCount > size) throw new IllegalArgumentException("byteCount > size");
        while (byteCount > 0) {
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += n;
            size -= n;
            byteCount -= n;
            if (head.pos == head.limit) head = head.pop();
        }
    }

    public Buffer writeByte(int b) {
        BufferSegment tail = writableSegment();
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        // Unlike okio's Buffer.write, this stub does not check first for a null source or an
        // offset and count outside the array, and a negative byteCount writes nothing.
        while (byteCount > 0) {
            BufferSegment tail = writableSegment();
            int n = Math.min(byteCount, tail.data.length - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            byteCount -= n;
            size += n;
        }
        return this;
    }

    private BufferSegment writableSegment() {
        if (head == null) {
            head = new BufferSegment();
            head.next = head.prev = head;
            return head;
        }
        BufferSegment tail = head.prev;
        return tail.limit < tail.data.length && tail.owner ? tail : tail.push(new BufferSegment());
    }
}
