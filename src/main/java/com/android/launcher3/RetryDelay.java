package com.android.launcher3;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryDelay {

    public abstract long getNextRequestWaitMillis();

    /**
     * Parses the {@code RetryDelay} message from JSON.
     *
     * <p>It parses JSON and searches for the {@code nextRequestWaitMillis} value, which may be
     * given as a number or as a string. If there is none, it throws an
     * {@link java.io.IOException}.
     *
     * @param reader the {@link Reader}
     * @return the {@code RetryDelay} represented by the JSON
     * @throws IOException if the JSON is invalid or missing the {@code nextRequestWaitMillis} field
     */
    public static RetryDelay fromJson(Reader reader) throws IOException {
        // Closing this in the finally block also closes the given reader, even when parsing
        // throws.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Returns at the first match; any fields after it are never read.
                if (name.equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A non-numeric string throws NumberFormatException, not IOException.
                        return new RetryDelayValue(Long.parseLong(jsonReader.nextString()));
                    } else {
                        return new RetryDelayValue(jsonReader.nextLong());
                    }
                } else {
                    // Skips the whole value, including nested objects or arrays.
                    jsonReader.skipValue();
                }
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
