/*
 * Backs up and restores launcher profiles kept as zip documents under a Storage Access Framework
 * folder. findBackupDir turns the saved "backup_dir" path into a DocumentFile tree by matching it
 * against persisted URI grants. The zip readers reopen the document and scan entries in order each
 * time, because ZipInputStream reads only forward. restoreProfile can set the wallpaper, then
 * streams chosen entries over database, preferences and font files, and on success calls
 * onRestoreFinished, which shows a toast and then restarts. addFileToZip does the reverse, writing
 * files and folders into a zip recursively.
 */
package com.android.launcher3;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.io.ByteStreamsKt;
import projekt.launcher.App;

public final class BackupFileCopier {

    /**
     * The class has no fields of its own, so this one shared instance serves all callers and is
     * also used inside restoreProfile.
     */
    public static final BackupFileCopier instance = new BackupFileCopier();

    /**
     * Extracts preview.png once into cache/prof_previews, named after the zip's display name, and
     * returns that file from then on even if the zip changes. When the zip has no decodable
     * preview, the returned File does not exist, so callers must check exists(). An IOException
     * escapes unchecked through sneakyThrow.
     */
    @NonNull
    public final File getPreviewFile(
            @NonNull final Context context,
            @NonNull final DocumentFile file
    ) {
        try {
            final File cacheDir = context.getCacheDir();
            final File previewDir = new File(cacheDir, "prof_previews");
            // The result is ignored; mkdirs returns false when the folder already exists, which is
            // the normal case after the first call.
            previewDir.mkdirs();
            //noinspection ConstantConditions
            final File previewFile = new File(previewDir, file.getName());

            if (!previewFile.exists()) {
                final ContentResolver contentResolver = context.getContentResolver();
                final Bitmap bitmap = loadBitmapFromZip(contentResolver, file, "preview.png");
                if (bitmap != null) {
                    // If the file appeared in the meantime, createNewFile returns false and
                    // nothing is written, but the bitmap is still recycled below.
                    if (previewFile.createNewFile())
                        try (final FileOutputStream stream = new FileOutputStream(previewFile)) {
                            // The data is WebP at quality 20 whatever extension the zip name gives
                            // the file.
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 20, stream);
                        }
                    bitmap.recycle();
                }
            }
            return previewFile;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Names must match exactly, folder prefix included, so "preview.png" does not match
     * "x/preview.png". Returns false once the entries run out. An IOException from opening or
     * reading is passed on to the caller.
     */
    public final boolean hasZipEntry(
            @NonNull final ContentResolver cr,
            @NonNull final DocumentFile zipFile,
            @NonNull final String fileName
    ) throws IOException {
        try (final ZipInputStream stream = new ZipInputStream(
                cr.openInputStream(zipFile.getUri())
        )) {
            ZipEntry entry;
            while ((entry = stream.getNextEntry()) != null) {
                if (fileName.equals(entry.getName())) {
                    stream.close();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the preference is unset or when no persisted grant's URI path equals the
     * stored string. The first matching grant wins.
     */
    @Nullable
    public final DocumentFile findBackupDir(
            @NonNull final Context context
    ) {
        final String dirName = App.Companion.getStore()
                .prefs
                .getString("backup_dir", null);
        final Uri uri;
        if (dirName == null) {
            uri = null;
        } else {
            final ContentResolver contentResolver = context.getContentResolver();
            final UriPermission permission = contentResolver.getPersistedUriPermissions()
                    .stream()
                    .filter(it -> dirName.equals(it.getUri().getPath()))
                    .findFirst().orElse(null);
            uri = permission != null ? permission.getUri() : null;
        }

        if (uri != null) {
            // Builds the URI of the tree's root document, which DocumentFile.fromTreeUri then
            // wraps as a folder.
            final Uri docUri = DocumentsContract.buildDocumentUriUsingTree(
                    uri, DocumentsContract.getTreeDocumentId(uri)
            );
            return DocumentFile.fromTreeUri(context, docUri);
        } else {
            return null;
        }
    }

    /**
     * Each flag selects one part to restore. Font entries are written whenever their names match,
     * whatever the flags. A wallpaper IOException escapes unchecked before any zip entry is
     * touched.
     */
    public final void restoreProfile(
            @NonNull final Activity activity,
            @NonNull final DocumentFile profileZip,
            final boolean restoreWallpaper,
            final boolean restorePrefs,
            final boolean restoreDatabases
    ) {
        ActivityLock.lock(activity, true);

        final ContentResolver cr = activity.getContentResolver();
        if (restoreWallpaper) {
            final Bitmap wallpaper = loadBitmapFromZip(cr, profileZip, "wallpaper.png");
            if (wallpaper != null) {
                final WallpaperManager wm = WallpaperManager.getInstance(activity);
                try {
                    wm.setBitmap(wallpaper);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }

        try {
            // The font targets are read once, before the loop. Each entry is matched to a font by
            // bare file name.
            final File[] fonts = ProfileFiles.instance.fontFiles();

            try (final ZipInputStream zipIn = new ZipInputStream(
                    cr.openInputStream(profileZip.getUri())
            )) {
                ZipEntry entry;
                while ((entry = zipIn.getNextEntry()) != null) {
                    // Stays null for entries with no target, such as preview.png or wallpaper.png.
                    // The next getNextEntry call then skips their unread bytes.
                    File target = null;

                    final String entryName = entry.getName();
                    // Entries that are not restored are skipped without looking at the font files.
                    switch (entryName) {
                        case "app_icons.db":
                        case "launcher.db":
                        case "widgetpreviews.db":
                            if (restoreDatabases) {
                                // The path comes from the live database helper. The existing
                                // database is deleted through the activity before the entry's
                                // bytes replace it.
                                target = instance.getDatabaseFile(entryName);
                                activity.deleteDatabase(target.getPath());
                            } else {
                                continue;
                            }
                            break;
                        case "projekt.launcher_preferences.xml":
                            if (restorePrefs) {
                                // Resolves to <data
                                // dir>/shared_prefs/projekt.launcher_preferences.xml, the parent
                                // of the files folder.
                                target = new File(
                                        Objects.requireNonNull(activity.getFilesDir().getParent())
                                                + "/shared_prefs/",
                                        entryName
                                );
                            } else {
                                continue;
                            }
                            break;
                    }

                    // The loop stops at the first match and does not run at all once the switch
                    // has set a target, so a database or preferences entry is never matched to a
                    // font.
                    for (int i = 0, len = fonts.length; target == null && i < len; i++) {
                        final File font = fonts[i];
                        if (entryName.equals(font.getName())) {
                            target = font;
                        }
                    }

                    if (target != null) {
                        final File parent = target.getParentFile();
                        // Creates missing folders, for example shared_prefs when no preferences
                        // were saved yet.
                        if (parent != null) parent.mkdirs();
                        try (final FileOutputStream fileOut = new FileOutputStream(target)) {
                            // Only the current entry's bytes are copied, because the zip stream
                            // ends each read at the entry boundary. FileOutputStream truncates any
                            // existing file first.
                            ByteStreamsKt.copyTo(zipIn, fileOut, 8192);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            Log.e("Restore", "Restore profile error", e);
            // A failed restore is not reported finished and does not restart the app.
            return;
        }

        // Rereads a preferences file changed on disk, so the restart's commit writes the restored values.
        activity.getSharedPreferences("projekt.launcher_preferences", Context.MODE_MULTI_PROCESS);
        onRestoreFinished(activity);
    }

    /**
     * The toast is queued on the UI thread at once. The restart is posted 500 ms later on the main
     * looper, so the toast is queued before the restart runs.
     */
    public final void onRestoreFinished(
            @NonNull final Activity activity
    ) {
        activity.runOnUiThread(new RestoreRunnable(0, activity));
        new Handler(activity.getMainLooper()).postDelayed(
                new RestoreRunnable(1, activity), 500L
        );
    }

    /**
     * A folder "fonts" becomes the entry "fonts/" and its child x.ttf becomes "fonts/x.ttf". A
     * file entry is left open; the next putNextEntry or the stream's close ends it. requireNonNull
     * throws if listFiles cannot read the folder.
     */
    public final void addFileToZip(@NonNull File fileToZip, @NonNull String fileName,
            @NonNull ZipOutputStream zipOut) throws IOException {
        if (fileToZip.isDirectory()) {
            if (fileName.endsWith("/")) {
                zipOut.putNextEntry(new ZipEntry(fileName));
            } else {
                zipOut.putNextEntry(new ZipEntry(fileName + '/'));
            }

            zipOut.closeEntry();
            final File[] children = Objects.requireNonNull(fileToZip.listFiles());

            for (File childFile : children) {
                addFileToZip(childFile, fileName + '/' + childFile.getName(), zipOut);
            }
        } else {
            try (FileInputStream fis = new FileInputStream(fileToZip);
                 BufferedInputStream bis = new BufferedInputStream(fis, 1024)) {
                ZipEntry zipEntry = new ZipEntry(fileName);
                zipOut.putNextEntry(zipEntry);
                ByteStreamsKt.copyTo(bis, zipOut, 1024);
            }
        }
    }

    /**
     * Returns the decoded bitmap of the first entry with that exact name. Returns null when the
     * entry is missing, on any IOException, or when BitmapFactory cannot decode it.
     */
    @Nullable
    public final Bitmap loadBitmapFromZip(
            @NonNull final ContentResolver cr,
            @NonNull final DocumentFile zipFile,
            @NonNull final String fileName
    ) {
        try (final ZipInputStream stream = new ZipInputStream(
                cr.openInputStream(zipFile.getUri())
        )) {
            ZipEntry entry;
            while ((entry = stream.getNextEntry()) != null) {
                if (fileName.equals(entry.getName())) {
                    return BitmapFactory.decodeStream(stream);
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * Gets each database's path by opening its live helper for reading and closing it again. A
     * launcher.db with no helper, or any other name, leaves path null and throws
     * IllegalArgumentException.
     */
    @NonNull
    public final File getDatabaseFile(@NonNull String database) {
        final LauncherAppState launcherAppState = LauncherAppState.getInstance();
        String path = null;
        switch (database) {
            case "app_icons.db": {
                final SQLiteDatabase db =
                        launcherAppState.iconCache.iconDb.openHelper.getReadableDatabase();
                path = db.getPath();
                db.close();
                break;
            }
            case "launcher.db": {
                final LauncherProvider launcherProvider = launcherAppState.launcherProvider;
                final SQLiteOpenHelper helper = launcherProvider.openHelper;
                if (helper != null) {
                    final SQLiteDatabase db = helper.getReadableDatabase();
                    path = db.getPath();
                    db.close();
                }
                break;
            }
            case "widgetpreviews.db": {
                final WidgetCache widgetCache = launcherAppState.widgetCache;
                final SQLiteDatabase db = widgetCache.db.openHelper.getReadableDatabase();
                path = db.getPath();
                db.close();
                break;
            }
        }

        if (path == null || path.length() <= 0) {
            throw new IllegalArgumentException("Invalid file name: " + database);
        } else {
            return new File(path);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
