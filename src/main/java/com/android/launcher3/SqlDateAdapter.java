/*
 * Gson type adapter that reads and writes java.sql.Date values as text in the pattern MMM d, yyyy,
 * with JSON null mapping to null both ways. FACTORY plugs it into Gson, and both directions share
 * one SimpleDateFormat under the adapter's lock.
 */
package com.android.launcher3;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeInfo) {
            // Only the exact java.sql.Date raw type gets an adapter, so subclasses are not
            // matched; returning null lets Gson ask its other factories.
            return typeInfo.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Object read(JsonReader reader) throws IOException {
        java.sql.Date date;
        // SimpleDateFormat keeps mutable state, so parsing and formatting are serialized on this.
        synchronized (this) {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                date = null;
            } else {
                try {
                    date = new java.sql.Date(this.format.parse(reader.nextString()).getTime());
                } catch (ParseException e) {
                    // Text that does not match the pattern becomes Gson's JsonSyntaxException,
                    // with the ParseException as its cause.
                    throw new JsonSyntaxException(e);
                }
            }
        }
        return date;
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        java.sql.Date date = (java.sql.Date) obj;
        synchronized (this) {
            writer.value(date == null ? null : this.format.format(date));
        }
    }
}
