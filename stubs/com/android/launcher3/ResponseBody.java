// Stand-in: a renamed piece of okhttp 3 (ResponseBody, whose reader and BomAwareReader are not public
// there), over the BufferedSource of this tree; written from its caller (TypeAdapterFunction), only the members it uses.
package com.android.launcher3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okio.ByteString;
import okio.Options;

public abstract class ResponseBody implements Closeable {
    public Reader reader;

    public abstract BufferedSource source();

    public abstract MediaType contentType();

    @Override
    public void close() throws IOException {
        // okhttp 3 closes the source quietly; an IOException here reaches the caller.
        source().close();
    }

    public static final class BomAwareReader extends Reader {
        private static final Options BOMS = Options.of(ByteString.decodeHex("efbbbf"), ByteString.decodeHex("feff"),
                ByteString.decodeHex("fffe"), ByteString.decodeHex("0000feff"), ByteString.decodeHex("fffe0000"));
        private static final String[] BOM_CHARSETS = {"UTF-8", "UTF-16BE", "UTF-16LE", "UTF-32BE", "UTF-32LE"};
        private final BufferedSource source;
        private final Charset charset;
        private Reader delegate;

        public BomAwareReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public int read(char[] cbuf, int off, int len) throws IOException {
            // A read after close is not refused, unlike okhttp's IOException "Stream closed".
            if (delegate == null) {
                int bom = source.select(BOMS);
                delegate = new InputStreamReader(source.inputStream(), bom == -1 ? charset : Charset.forName(BOM_CHARSETS[bom]));
            }
            return delegate.read(cbuf, off, len);
        }

        @Override
        public void close() throws IOException {
            if (delegate != null) delegate.close();
            else source.close();
        }
    }
}
