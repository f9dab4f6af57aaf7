// Stand-in: a renamed piece of okio (a Sink writing to an OutputStream), written from its caller
// SesameLibUtils.kt.
package com.android.launcher3;

import java.io.IOException;
import java.io.OutputStream;

import okio.Timeout;

public final class OutputStreamSink implements Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
        while (byteCount > 0) {
            timeout.throwIfReached();
            int n = source.read(chunk, 0, (int) Math.min(byteCount, chunk.length));
            // In this stub a buffer shorter than byteCount ends the write early with no error;
            // okio checks byteCount against the buffer's size and throws.
            if (n <= 0) break;
            out.write(chunk, 0, n);
            byteCount -= n;
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
