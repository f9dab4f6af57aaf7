/*
 * Request body that streams a whole file. size() reports the file's current length,
 * getContentType() returns the type given at construction, and writeTo copies the file's bytes
 * into the sink.
 */
package com.android.launcher3;

import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

public class FileByteSource extends ByteSource {
    public final File file;
    public final MediaType contentType;

    public FileByteSource(MediaType contentHolder, File file2) {
        this.contentType = contentHolder;
        this.file = file2;
    }

    @Override
    public void writeTo(BufferedSink byteSink) throws IOException {
        InputStreamHandle source = SesameLibUtilsKt.getInputStreamHandle(this.file);
        // If writing fails, the input is still closed. Any close error is attached as suppressed,
        // so the write error is the one rethrown.
        try {
            byteSink.writeAll(source);
        } catch (Throwable th) {
            try {
                ((StreamSource) source).input.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        ((StreamSource) source).input.close();
    }

    @Override
    public long size() {
        // The length is read when called, and File.length returns 0 for a missing file.
        return this.file.length();
    }

    @Override
    @Nullable
    public MediaType getContentType() {
        return this.contentType;
    }
}
