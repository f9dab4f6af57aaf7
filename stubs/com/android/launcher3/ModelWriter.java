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
    public void updateItemInfoProps(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        values.put("itemType", item.itemType);
        values.put("container", item.container);
        app.launcherProvider.openHelper.getWritableDatabase().update("favorites", values, "_id = ?",
                new String[]{Long.toString(item.id)});
    }
}
