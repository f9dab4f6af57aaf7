/*
 * Sink wrapper that latches the first IOException from close, flush or write into hasFailed and
 * hands it to handleError. Once failed, close and flush return at once and write consumes bytes
 * without forwarding them.
 */
package com.android.launcher3;

import java.io.IOException;

/**
 * Sink that passes I/O errors to {@link #handleError} instead of throwing them.
 * After the first failure, further writes are discarded and close/flush do nothing.
 */
public class SafeOutputStream extends ForwardingSink {
   public boolean hasFailed;

  public SafeOutputStream(final Sink sink) {
        super(sink);
    }

    public void handleError(final IOException ex) {
        throw null;
    }

    @Override
    public void close() {
        if (this.hasFailed) {
            return;
        }
        try {
            super.close();
        }
        catch (IOException ex) {
            // The flag is set before handleError so later calls are skipped even if the handler
            // throws.
            this.hasFailed = true;
            this.handleError(ex);
        }
    }

    @Override
    public void flush() {
        if (this.hasFailed) {
            return;
        }
        try {
            this.delegate.flush();
        }
        catch (IOException ex) {
            this.hasFailed = true;
            this.handleError(ex);
        }
    }

    @Override
    public void write(final Buffer buffer, final long byteCount) {
        if (this.hasFailed) {
            // The bytes are still removed from the caller's buffer, as if they had been written.
            buffer.skip(byteCount);
            return;
        }
        try {
            super.write(buffer, byteCount);
        }
        catch (IOException ex) {
            this.hasFailed = true;
            this.handleError(ex);
        }
    }

}
