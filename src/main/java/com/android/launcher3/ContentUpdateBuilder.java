/*
 * Collects column values for one ContentResolver update against ProviderContract.CONTENT_URI, and
 * can add an icon stored as PNG bytes. Callers fill the values with the chainable put methods, set
 * selection, icon and user, then call update, which returns the row count the resolver reports.
 */
package com.android.launcher3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.UserHandle;

public class ContentUpdateBuilder {
    public final Context context;
    public final ContentValues values;
    public Selection selection;
    public Bitmap icon;
    public UserHandle user;

    public ContentUpdateBuilder(Context context) {
        this.values = new ContentValues();
        this.context = context;
    }

    /**
     * The given ContentValues is used directly, so the puts below write into the caller's object.
     */
    public ContentUpdateBuilder(ContentValues values, Context context) {
        this.values = values;
        this.context = context;
    }

    public ContentUpdateBuilder putInt(String key, Integer value) {
        values.put(key, value);
        return this;
    }

    public ContentUpdateBuilder putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * Returns 0 without calling the resolver when no selection is set.
     */
    public int update() {
        return selection != null
                ? context.getContentResolver()
                .update(
                        selection.uri,
                        getValues(context),
                        selection.where,
                        selection.args
                ) : 0;
    }

    /**
     * The icon is written only when the model's icon cache does not already hold it for user.
     * Clearing icon afterwards means later calls return the values unchanged, still carrying the
     * earlier "icon" entry.
     */
    public ContentValues getValues(Context context) {
        if (icon == null || LauncherAppState.getModel(context).iconCache.isIconCached(icon, user)) {
            return values;
        }
        values.put("icon", ActivityInfoUtils.toPngBytes(icon));
        icon = null;
        return values;
    }

    public static final class Selection {
        public final Uri uri = ProviderContract.CONTENT_URI;
        public String where;
        public String[] args;

        public Selection(String where, String[] args) {
            this.where = where;
            this.args = args;
        }
    }
}
