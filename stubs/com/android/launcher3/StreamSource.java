// Stand-in: a renamed piece of okio (the Source over an InputStream; FileChannelStream in SesameLibUtils.kt),
// written from its caller in this tree (FileByteSource); only the members it uses.
package com.android.launcher3;

import java.io.IOException;
import java.io.InputStream;

import okio.Timeout;

public final class StreamSource implements InputStreamHandle {
    public final InputStream input;
    public final Timeout timeout;

    public StreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
