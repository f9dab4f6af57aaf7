// Stand-in: a renamed piece of firebase-encoders-json (its JSON writer: strings), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.io.IOException;

public interface JsonValueSink {
    void value(String value) throws IOException;
}
