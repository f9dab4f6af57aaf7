/*
 * Retrofit converter that parses an HTTP response body into T using a Gson TypeAdapter. It reuses
 * the body's cached reader or builds and caches a new one, wraps it in Gson's JsonReader and reads
 * exactly one value. The whole document must be consumed, and the body is closed whether parsing
 * succeeds or throws.
 */
package com.android.launcher3;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import okhttp3.MediaType;
import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class TypeAdapterFunction<T> implements Converter {
    public final Gson context;
    public final TypeAdapter<T> adapter;

    public TypeAdapterFunction(Gson context, TypeAdapter<T> adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        /* reads the response body as JSON through the type adapter */
        Gson context = this.context;
        // Lazily creates the body's reader, using the content type's charset when it is valid
        Reader reader = value.reader;
        if (reader == null) {
            BufferedSource source = value.source();
            MediaType mediaType = value.contentType();
            // UTF-8 stays in effect when there is no content type or no charset parameter.
            Charset charset = StandardCharsets.UTF_8;
            if (null != mediaType) {
                try {
                    String string = mediaType.charset() == null ? null : mediaType.charset().name();
                    if (string != null) {
                        charset = Charset.forName(string);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }

            reader = new ResponseBody.BomAwareReader(source, charset);
            // Caching the reader on the body means later reads share it instead of opening a
            // second decoder over the same source.
            value.reader = reader;
        }

        Objects.requireNonNull(context);
        JsonReader jsonReader = context.newJsonReader(reader);
        T result;
        try {
            TypeAdapter<T> typeAdapter = this.adapter;
            Object t1 = typeAdapter.read(jsonReader);
            // Trailing content fails here: for {"a":1}{"b":2} the adapter reads the first object,
            // peek then sees BEGIN_OBJECT, and the whole conversion throws.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            result = (T) t1;
        } finally {
            // In finally so the body is released even when reading or the trailing-content check
            // throws.
            value.close();
        }
        return result;
    }
}
