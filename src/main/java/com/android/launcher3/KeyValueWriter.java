/*
 * Binds one key, value and timestamp to a prepared SQLite statement, with both strings encoded as
 * UTF-8 blobs.
 */
package com.android.launcher3;

import android.database.sqlite.SQLiteStatement;

import java.io.IOException;

public class KeyValueWriter implements StatementWriter {
    public final String key;
    public final String value;
    public final long timestamp;

    public KeyValueWriter(KeyValueStore store, String key, String value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public void write(SQLiteStatement statement) throws IOException {
        String key = this.key;
        String value = this.value;
        long timestamp = this.timestamp;
        StringEncoder encoder = Encoders.UTF8;
        // The value is bound at 1, the key at 2 and the timestamp at 3, so the statement's
        // placeholders must expect that order.
        statement.bindBlob(1, encoder.encodeUtf8(value));
        statement.bindBlob(2, encoder.encodeUtf8(key));
        statement.bindLong(3, timestamp);
    }
}
