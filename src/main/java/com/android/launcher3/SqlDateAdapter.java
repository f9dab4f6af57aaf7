package com.android.launcher3;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends JsonValueAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> JsonValueAdapter<T> create(GsonContext gson, TypeInfo<T> typeInfo) {
            // Matches only the exact java.sql.Date class and returns null for every other type.
            return typeInfo.rawClass == Date.class ? (JsonValueAdapter<T>) new SqlDateAdapter() : null;
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so every use of it is inside synchronized(this).
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Object read(JsonSource reader) {
        java.sql.Date date;
        synchronized (this) {
            // A JSON null reads as a null date; parse failures become JsonFormatException.
            if (reader.peekToken() == JsonTokenType.NULL) {
                reader.readNull();
                date = null;
            } else {
                try {
                    date = new java.sql.Date(this.format.parse(reader.readString()).getTime());
                } catch (ParseException e) {
                    throw new JsonFormatException(e);
                }
            }
        }
        return date;
    }

    @Override
    public void write(JsonSink writer, Object obj) {
        java.sql.Date date = (java.sql.Date) obj;
        synchronized (this) {
            // A null date is written as a null string value.
            writer.writeString(date == null ? null : this.format.format(date));
        }
    }
}
