// Stand-in: a renamed piece of firebase-crashlytics (its report JSON transform), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonSupport {
    public static final JsonAdapterFactory factory = new JsonAdapterFactory();

    public interface JsonTypeAdapter {
        Object fromJson(JsonReader reader) throws IOException;
    }
}
