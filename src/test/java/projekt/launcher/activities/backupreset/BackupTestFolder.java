/*
 * Serves a temporary directory as a documents tree, so backup code can list, create, open and
 * delete files through ordinary DocumentsContract Uris. install must run first: it sets the shared
 * static root and registers the provider. Every other method maps document ids back to files under
 * that root through file(). query answers both a single-document lookup and a children listing,
 * call handles the create and delete requests, and openFile opens the mapped file itself.
 */
package projekt.launcher.activities.backupreset;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * A storage-access-framework folder over a temporary directory, the tree a user picks as backup
 * folder. It answers the documents protocol itself: Robolectric's resolver calls a DocumentsProvider
 * through the query form it refuses.
 */
public class BackupTestFolder extends ContentProvider {
    /**
     * The tree and document Uris are built with this authority, and install registers the provider
     * under it.
     */
    static final String AUTHORITY = "projekt.launcher.test.documents";
    /**
     * Static because Robolectric builds the provider instance itself; install sets it before any
     * Uri is resolved.
     */
    static File root;

    /** Registers the folder over dir; returns the tree Uri the folder picker gives. */
    static Uri install(File dir) {
        root = dir;
        Robolectric.setupContentProvider(BackupTestFolder.class, AUTHORITY);
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    static File file(String id) {
        // The id "root" is the directory itself; other ids drop the "root/" prefix, so
        // "root/a.bak" maps to the file a.bak inside root.
        return id.equals("root") ? root : new File(root, id.substring("root/".length()));
    }

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String id = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection);
        // A Uri ending in "children" lists the directory's names; any other Uri yields one empty
        // name, which stands for the queried document itself.
        String[] ids = uri.getLastPathSegment().equals("children") ? file(id).list() : new String[] {""};
        for (String name : ids) {
            // A child id is the parent id plus its name, so "root" and "x.bak" give "root/x.bak".
            String child = name.isEmpty() ? id : id + "/" + name;
            File f = file(child);
            // A document that does not exist gets no row, so looking up a missing one returns an
            // empty cursor.
            if (!f.exists()) continue;
            MatrixCursor.RowBuilder row = cursor.newRow();
            // RowBuilder.add by column name skips columns missing from the projection, so callers
            // may ask for any subset; every row advertises create, delete and write.
            row.add(Document.COLUMN_DOCUMENT_ID, child).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                    .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                    .add(Document.COLUMN_LAST_MODIFIED, f.lastModified()).add(Document.COLUMN_SIZE, f.length())
                    .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE);
        }
        return cursor;
    }

    @Override public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable("uri");
        String id = DocumentsContract.getDocumentId(uri);
        Bundle out = new Bundle();
        if (method.equals("android:createDocument")) {
            // The new id is the parent id plus the display name, so the file lands directly in the
            // parent directory.
            String child = id + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
            try {
                file(child).createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Returns the child's Uri built on the tree Uri, the form
            // DocumentsContract.createDocument hands back.
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, child));
        } else if (method.equals("android:deleteDocument")) {
            // An unknown method name falls through and returns an empty Bundle.
            file(id).delete();
        }
        return out;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
