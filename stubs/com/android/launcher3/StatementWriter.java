// Stand-in: an unidentified library piece (writes a value's parameters into a compiled SQL statement), written
// from its implementer in this tree (KeyValueWriter); only the member it overrides.
package com.android.launcher3;

import android.database.sqlite.SQLiteStatement;

import java.io.IOException;

public interface StatementWriter {
    void write(SQLiteStatement statement) throws IOException;
}
