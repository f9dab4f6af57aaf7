/*
 * Reads a point from a Lottie JSON reader and scales each coordinate by dp. Arrays and objects go
 * to JsonUtils.jsonToPoint, while bare numbers are read here directly.
 */
package com.android.launcher3;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Type adapter for a {@link PointF}.
 */
public class PointFTypeAdapter implements ValueParser {

    /**
     * One shared instance; read keeps no state between calls.
     */
    public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();

    @Override
    public Object read(JsonReader reader, float dp) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY || token == JsonReader.Token.BEGIN_OBJECT) {
            return JsonUtils.jsonToPoint(reader, dp);
        } else if (token == JsonReader.Token.NUMBER) {
            // Two consecutive numbers are read as x then y. For example, 3 and 4 with dp 2 give
            // (6, 8).
            PointF value = new PointF((float) reader.nextDouble() * dp,
                    (float) reader.nextDouble() * dp);
            // Skip any remaining values.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return value;
        } else {
            // Any other token, such as a string or null, is rejected.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                    + token);
        }
    }
}
