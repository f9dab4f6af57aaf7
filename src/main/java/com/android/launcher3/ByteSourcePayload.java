package com.android.launcher3;

import javax.annotation.Nullable;

public class ByteSourcePayload extends ByteSource {
    public final CallAdapter target;
    public final BytePayload options;

    public ByteSourcePayload(CallAdapter callAdapter, BytePayload bytePayload) {
        this.target = callAdapter;
        this.options = bytePayload;
    }

    @Override
    public void applyTo(BufferedByteSink bufferedByteSink) {
        bufferedByteSink.writeByteString(this.options);
    }

    @Override
    public long getDuration() {
        // The reported length is the payload's byte size, which is exactly what applyTo writes.
        return this.options.size();
    }

    @Override
    @Nullable
    public CallAdapter getTarget() {
        return this.target;
    }
}
