// Stand-in for the launcher base's model writer (host program, not in this repository): writes
// changed home-screen items into launcher.db. Only the members the app calls.
package com.android.launcher3;

import android.content.ContentValues;

public class ModelWriter {
    private final LauncherAppState app;

    public ModelWriter(LauncherAppState app) {
        this.app = app;
    }

    /** Stores the item's title, type and container. */
    /** Adds the item to the favorites table at (cellX, cellY) of the screen in the container. */
    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY, int rank) {
        item.container = container;
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        values.put("itemType", item.itemType);
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("intent", item.getIntent() == null ? null : item.getIntent().toUri(0));
        // This stub inserts at once on the calling thread; Launcher3's writer posts the write to
        // its model worker thread.
        item.id = app.launcherProvider.openHelper.getWritableDatabase().insert("favorites", null, values);
    }

    public void updateItemInfoProps(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        values.put("itemType", item.itemType);
        values.put("container", item.container);
        app.launcherProvider.openHelper.getWritableDatabase().update("favorites", values, "_id = ?",
                new String[]{Long.toString(item.id)});
    }
}
