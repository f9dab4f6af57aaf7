/*
 * Body held in an in-memory ByteString: writeTo copies the whole string to the sink, size reports
 * its byte length, and the content type is returned as given, possibly null.
 */
package com.android.launcher3;

import okhttp3.MediaType;
import okio.ByteString;

import javax.annotation.Nullable;

public class ByteSourcePayload extends ByteSource {
    public final MediaType target;
    public final ByteString options;

    public ByteSourcePayload(MediaType callAdapter, ByteString bytePayload) {
        this.target = callAdapter;
        this.options = bytePayload;
    }

    @Override
    public void writeTo(BufferedSink bufferedByteSink) {
        bufferedByteSink.writeByteString(this.options);
    }

    @Override
    public long size() {
        return this.options.size();
    }

    @Override
    @Nullable
    public MediaType getContentType() {
        return this.target;
    }
}
