// Stand-in: a renamed piece of firebase-encoders-json (the String value encoder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.io.IOException;

public final class StringValueWriter implements ValueWriter<String> {
    public static final StringValueWriter INSTANCE = new StringValueWriter();

    @Override
    public void accept(String value, Object context) throws IOException {
        ((JsonValueSink) context).value(value);
    }
}
