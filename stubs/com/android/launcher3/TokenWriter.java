// Stand-in: a renamed piece of firebase-encoders-json (its JSON writer: booleans), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.io.IOException;

public interface TokenWriter {
    void writeValue(boolean value) throws IOException;
}
