/*
 * Rewrites favorites in the given database after moving loaded items down one row, working between
 * a grid one row taller than the device profile and the profile's own grid. loadItems keeps an
 * untouched copy and a shifted copy of each item it returns, and markModified stores further
 * changed copies. commitChanges runs processScreen on screen 0 first, then writes back only items
 * whose cell or span changed, and deletes the items listed in itemsToRemove in one statement.
 */
package com.android.launcher3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;

public class FavoritesShiftTransaction extends FavoritesDbBase {
    public final SQLiteDatabase database;
    public final LongKeyMap<ItemRecord> originalItems;
    public final LongKeyMap<ItemRecord> modifiedItems;

    public FavoritesShiftTransaction(Context context, InvariantDeviceProfile invariantDeviceProfile, SQLiteDatabase sQLiteDatabase) {
        // Passes two grid sizes: the profile's columns by rows plus one, and the profile's columns
        // by rows. For example, a 5x5 profile gives 5x6 and 5x5.
        super(context, invariantDeviceProfile, FavoritesDbBase.getValidPackages(context), new Point(invariantDeviceProfile.numColumns, invariantDeviceProfile.numRows + 1), new Point(invariantDeviceProfile.numColumns, invariantDeviceProfile.numRows));
        this.database = sQLiteDatabase;
        this.originalItems = new LongKeyMap<>();
        this.modifiedItems = new LongKeyMap<>();
    }

    public void commitChanges() {
        // Screen 0 is processed first, because the loops below only read modifiedItems and
        // itemsToRemove after that processing.
        processScreen(0L);
        ContentValues tempContentValues = new ContentValues();
        for (int i = 0; i < modifiedItems.size(); i++) {
            ItemRecord valueAt = modifiedItems.valueAt(i);
            // Each modified item is looked up by id among the originals that loadItems recorded.
            ItemRecord itemRecord = originalItems.get(valueAt.id);
            // Only a change in cell or span leads to a write. For example, an item loaded at cellY
            // 2 has an original cellY of 2 and a modified cellY of 3, so it is written unless a
            // later markModified stored it back at 2.
            if (itemRecord.cellX != valueAt.cellX || itemRecord.cellY != valueAt.cellY || itemRecord.spanX != valueAt.spanX || itemRecord.spanY != valueAt.spanY) {
                // One ContentValues is reused for every row, so it is cleared before each fill.
                tempContentValues.clear();
                valueAt.toContentValues(tempContentValues);
                database.update("favorites", tempContentValues, "", new String[]{Long.toString(valueAt.id)});
            }
        }
        // Ids of the items marked for removal are gathered so that they can go into a single IN
        // clause.
        for (ItemRecord itemRecord : itemsToRemove) {
            idsToRemove.add(Long.valueOf(itemRecord.id));
        }
        // Skipped when nothing is marked, so no delete statement runs.
        if (!idsToRemove.isEmpty()) {
            database.delete("favorites", ActivityInfoUtils.joinWhereIn("", idsToRemove), null);
        }
    }

    @Override
    public ArrayList<ItemRecord> loadItems(long j) {
        ArrayList<ItemRecord> loadItems = super.loadItems(j);
        Iterator<ItemRecord> it = loadItems.iterator();
        while (it.hasNext()) {
            ItemRecord itemRecord = it.next();
            // This unshifted copy holds the stored position that commitChanges compares against.
            originalItems.put(itemRecord.id, itemRecord.copy());
            // Every loaded item moves down by one row
            itemRecord.cellY++;
            // The copy is taken after the increment, so both the returned item and its entry in
            // modifiedItems carry the shifted row.
            modifiedItems.put(itemRecord.id, itemRecord.copy());
        }
        return loadItems;
    }

    @Override
    public void markModified(ItemRecord itemRecord) {
        // Stores a copy, so changes made to the item after this call reach commitChanges only if
        // markModified is called again.
        modifiedItems.put(itemRecord.id, itemRecord.copy());
    }

    @Override // com.android.launcher3.FavoritesDbBase
    public Cursor queryFavorites(String[] strArr, String str) {
        // Reads from the database given to the constructor, with no selection arguments, grouping
        // or ordering.
        return database.query("favorites", strArr, str, null, null, null, null);
    }
}
