// Stand-in: a renamed piece of okhttp 3 (RequestBody, written to the BufferedSink of this tree), written
// from its subclasses here (FileByteSource, ByteSourcePayload); only the members they override.
package com.android.launcher3;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;

public abstract class ByteSource {
    @Nullable
    public abstract MediaType getContentType();

    /**
     * This is abstract in this stub, whereas okhttp's RequestBody returns -1 by default.
     */
    public abstract long size() throws IOException;

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
