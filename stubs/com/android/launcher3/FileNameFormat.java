// Stand-in: a renamed piece of firebase-crashlytics (the event file names: "event" and a 10-digit counter), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class FileNameFormat {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final int PREFIX_LENGTH = 15;
}
