/*
 * Content provider whose only working operation is a delete on a URI ending in reset5secs. For
 * callers from three listed packages, that delete opens KustomAutoFinishActivity in a new task.
 * Queries, inserts and updates throw UnsupportedOperationException, getType returns null and
 * onCreate does no setup.
 */
package projekt.launcher.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import projekt.launcher.activities.KustomAutoFinishActivity;

public class Kustom5SecsProvider extends ContentProvider {
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Other paths report zero rows deleted without checking the caller.
        if (!"reset5secs".equals(uri.getLastPathSegment())) {
            return 0;
        }

        // A null calling package matches none of the names and is rejected with SecurityException.
        String callingPackage = getCallingPackage();
        if (!"org.kustom.wallpaper".equals(callingPackage)
                && !"org.kustom.widget".equals(callingPackage)
                && !"org.kustom.lockscreen".equals(callingPackage)) {
            throw new SecurityException("Unauthorized");
        }

        Context context = getContext();
        context.startActivity(new Intent(context, KustomAutoFinishActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Returns 1 so the caller sees one row affected.
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unsupported");
    }
}
