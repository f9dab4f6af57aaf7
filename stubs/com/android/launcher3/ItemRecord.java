// Stand-in: the launcher base's row of a desktop item during a grid migration (host program, not in
// this repository).
package com.android.launcher3;

import android.content.ContentValues;

public class ItemRecord {
    public final long id;
    public final long screenId;
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;

    public ItemRecord(long id, long screenId, int cellX, int cellY, int spanX, int spanY) {
        this.id = id;
        this.screenId = screenId;
        this.cellX = cellX;
        this.cellY = cellY;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public ItemRecord copy() {
        return new ItemRecord(id, screenId, cellX, cellY, spanX, spanY);
    }

    /** The item's place, as the favorites table stores it. */
    public void toContentValues(ContentValues values) {
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
    }
}
