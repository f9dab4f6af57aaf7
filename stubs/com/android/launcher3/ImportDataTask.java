// Stand-in for the launcher base's import of another launcher's home screen (host program, not in this
// repository): run by the model when it loads, once, for the package the device preference
// data_import_src_pkg names; its favorites (content://<package>.settings/favorites) replace ours.
package com.android.launcher3;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class ImportDataTask {
    public static final String KEY_DATA_IMPORT_SRC_PKG = "data_import_src_pkg";

    /** Imports the chosen launcher's desktop and dock items into launcher.db; false when there was none. */
    public static boolean performImportIfPossible(Context context) {
        SharedPreferences devicePrefs = ActivityInfoUtils.getDevicePrefs(context);
        String sourcePackage = devicePrefs.getString(KEY_DATA_IMPORT_SRC_PKG, "");
        if (sourcePackage.isEmpty()) return false;
        // Cleared first, so a failing import is not tried again on every start.
        devicePrefs.edit().remove(KEY_DATA_IMPORT_SRC_PKG).commit();
        SQLiteDatabase db = LauncherAppState.getInstance(context).launcherProvider.dbHelper.getWritableDatabase();
        Uri source = Uri.parse("content://" + sourcePackage + ".settings/favorites");
        try (Cursor items = context.getContentResolver().query(source, null, null, null, null);
             Cursor ours = db.query("favorites", null, null, null, null, null, null, "0")) {
            if (items == null) return false;
            List<String> columns = Arrays.asList(ours.getColumnNames());
            db.beginTransaction();
            try {
                // Existing favorites are replaced whatever they hold, whereas Launcher3's import
                // returns false unless the database was just created empty. Launcher3 also takes
                // the source authority from a second preference rather than building it from the
                // package name.
                db.delete("favorites", null, null);
                while (items.moveToNext()) {
                    ContentValues values = new ContentValues();
                    for (int i = 0; i < items.getColumnCount(); i++) {
                        String column = items.getColumnName(i);
                        if (!columns.contains(column)) continue;
                        switch (items.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER: values.put(column, items.getLong(i)); break;
                            case Cursor.FIELD_TYPE_FLOAT: values.put(column, items.getDouble(i)); break;
                            case Cursor.FIELD_TYPE_STRING: values.put(column, items.getString(i)); break;
                            case Cursor.FIELD_TYPE_BLOB: values.put(column, items.getBlob(i)); break;
                            default: values.putNull(column);
                        }
                    }
                    db.insert("favorites", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (RuntimeException e) {
            Log.e("ImportDataTask", "Import from " + sourcePackage + " failed", e);
            return false;
        }
    }
}
