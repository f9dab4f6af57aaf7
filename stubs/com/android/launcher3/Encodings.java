// Stand-in: a renamed piece of firebase-crashlytics (the charset of its file names), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
