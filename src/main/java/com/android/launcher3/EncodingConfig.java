/*
 * Interface with one nested implementation, CharsetHolder, which simply holds a buffered source
 * and a charset in final fields.
 */
package com.android.launcher3;

import java.nio.charset.Charset;

public interface EncodingConfig
{
    final class CharsetHolder implements EncodingConfig
    {

        public final BufferedSource source;
        public final Charset charset;

        public CharsetHolder(BufferedSource source, Charset charset)
        {
            this.source = source;
            this.charset = charset;
        }
    }
}
