// Stand-in: a renamed piece of okio (Sink, over the Buffer stand-in), written from its callers in this
// tree (BufferedSink, TimeoutSink, SafeOutputStream); only the members they use.
package com.android.launcher3;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
