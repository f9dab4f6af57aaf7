// Stand-in: a renamed piece of lottie (parser.ValueParser), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser {
    Object read(JsonReader reader, float scale) throws IOException;
}
