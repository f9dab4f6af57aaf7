// Stand-in for the launcher base's widget preview loader (host program, not in this repository): its
// widgetpreviews.db cache of widget and shortcut previews. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WidgetCache {
    public final CacheDb db;

    public WidgetCache(Context context) {
        db = new CacheDb(context);
    }

    public static class CacheDb {
        public final SQLiteOpenHelper openHelper;

        CacheDb(Context context) {
            openHelper = new SQLiteOpenHelper(context, "widgetpreviews.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS shortcut_and_widget_previews (componentName TEXT NOT NULL,"
                            + " profileId INTEGER NOT NULL, size TEXT NOT NULL, packageName TEXT NOT NULL,"
                            + " lastUpdated INTEGER NOT NULL DEFAULT 1, version INTEGER NOT NULL DEFAULT 1,"
                            + " preview_bitmap BLOB, PRIMARY KEY (componentName, profileId, size))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL("DROP TABLE IF EXISTS shortcut_and_widget_previews");
                    onCreate(db);
                }
            };
        }
    }
}
