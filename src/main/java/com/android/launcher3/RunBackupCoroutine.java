/*
 * Builds a backup archive by copying the selected data into a temporary folder under the cache
 * directory and then zipping it into a new document in the folder that findBackupDir returns.
 * create or invoke makes a fresh instance holding the coroutine scope, and invokeSuspend runs the
 * whole job at once. Checkboxes on the activity's binding decide which data goes in. The outcome
 * is wrapped in a BackupResult: Success with the document, Success with null when an I/O step
 * fails or the job was cancelled, or Failure for any other exception, including a missing backup
 * folder.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

import androidx.documentfile.provider.DocumentFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import projekt.launcher.activities.backupreset.BackupActivity;

/**
 * Each instance serves one run, and the activity and backupName it holds are copied into every new
 * instance made by create or invoke.
 */
@DebugMetadata(c = "projekt.launcher.activities.backupreset.BackupActivity$runBackup$2", f = "BackupActivity.kt", l = {}, m = "invokeSuspend")
public final class RunBackupCoroutine extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    // Set by create or invoke before invokeSuspend runs, and read there as a CoroutineScope to
    // find the job for the cancellation check.
    public Object scope;
    public final BackupActivity activity;
    public final String backupName;

    public RunBackupCoroutine(BackupActivity backupActivity, String str, Continuation continuation) {
        // The arity 2 matches the scope and completion that invoke takes.
        super(2, continuation);
        this.activity = backupActivity;
        this.backupName = str;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A new instance is made rather than reusing this one, so each started coroutine gets its
        // own scope field.
        RunBackupCoroutine runBackupCoroutine = new RunBackupCoroutine(this.activity, this.backupName, continuation);
        runBackupCoroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) runBackupCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; invoke passes Unit, so the body goes on.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Holds the whole backup in one function so that invokeSuspend can turn its outcome into a
        // BackupResult in one place.
        final class BackupJob extends Lambda implements Function0 {
            BackupJob() {
                super(0);
            }

            @Override
            public Object invoke() {
                try {
                    BackupFileCopier instance = BackupFileCopier.instance;
                    // A missing backup folder raises an exception outside the inner IOException
                    // handler, so it ends in Failure rather than a null Success.
                    DocumentFile backupDir = instance.findBackupDir(RunBackupCoroutine.this.activity);
                    if (backupDir == null) {
                        throw new IllegalAccessException("Backup dir is not set");
                    }
                    // The temp folder is named after the backup, so backupName "home" gives
                    // cacheDir/home.backup. It must not exist yet, because mkdirs returns false
                    // for an existing folder and that aborts the run.
                    File tmpbkpdir = new File(RunBackupCoroutine.this.activity.getCacheDir(), RunBackupCoroutine.this.backupName + ".backup");
                    try {
                        if (!tmpbkpdir.mkdirs()) {
                            throw new IOException("Failed to create temp backup dir");
                        }
                        // A preview is written only when the activity holds a preview bitmap; PNG
                        // is lossless, so the quality value 100 is ignored.
                        if (RunBackupCoroutine.this.activity.previewBitmap != null) {
                            File preview = new File(tmpbkpdir, "preview.png");
                            if (!preview.createNewFile()) {
                                throw new IOException("Failed to create preview file");
                            }
                            FileOutputStream outStream = new FileOutputStream(preview);
                            try {
                                Bitmap bitmap = RunBackupCoroutine.this.activity.previewBitmap;
                                Intrinsics.checkNotNull(bitmap);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                            } catch (Throwable th) {
                                // Closes the stream while keeping th as the primary error, then
                                // rethrows; the normal path closes it with no cause just below.
                                CloseableKt.closeFinally(outStream, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(outStream, null);
                        }
                        CheckBox checkboxWallpaper = RunBackupCoroutine.this.activity.getBinding().checkboxWallpaper;
                        Intrinsics.checkNotNullExpressionValue(checkboxWallpaper, "binding.checkboxWallpaper");
                        Bitmap bitmap;
                        // The wallpaper is saved only when its checkbox is ticked and
                        // getWallpaperBitmap returns a bitmap; a null bitmap skips it silently.
                        if (checkboxWallpaper.isChecked() && (bitmap = WallpaperUtilsKt.getWallpaperBitmap(RunBackupCoroutine.this.activity)) != null) {
                            File finalWallpaperFile = new File(tmpbkpdir, "wallpaper.png");
                            if (!finalWallpaperFile.createNewFile()) {
                                throw new IOException("Failed to create wallpaper file");
                            }
                            FileOutputStream outStream2 = new FileOutputStream(finalWallpaperFile);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream2);
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(outStream2, th2);
                                throw th2;
                            }
                            CloseableKt.closeFinally(outStream2, null);
                        }
                        CheckBox checkboxSettings = RunBackupCoroutine.this.activity.getBinding().checkboxSettings;
                        Intrinsics.checkNotNullExpressionValue(checkboxSettings, "binding.checkboxSettings");
                        if (checkboxSettings.isChecked()) {
                            File filesDir = RunBackupCoroutine.this.activity.getFilesDir();
                            Intrinsics.checkNotNullExpressionValue(filesDir, "filesDir");
                            String str = filesDir.getParent();
                            Intrinsics.checkNotNull(str);
                            // The preferences XML is looked up in shared_prefs under the parent of
                            // the files directory and is skipped if it does not exist.
                            File prefsFile = new File(str + "/shared_prefs/", "projekt.launcher_preferences.xml");
                            if (prefsFile.exists()) {
                                String name = prefsFile.getName();
                                File file = new File(tmpbkpdir, name);
                                // Copies keep the source name, overwrite any existing target and
                                // use an 8192-byte buffer.
                                FilesKt.copyTo(prefsFile, file, true, 8192);
                            }
                            // Font files go flat into the temp folder by name, so two fonts with
                            // the same file name leave only the later one.
                            for (File it : ProfileFiles.instance.fontFiles()) {
                                if (it.exists()) {
                                    String name2 = it.getName();
                                    File file2 = new File(tmpbkpdir, name2);
                                    FilesKt.copyTo(it, file2, true, 8192);
                                }
                            }
                        }
                        CheckBox checkboxHomescreen = RunBackupCoroutine.this.activity.getBinding().checkboxHomescreen;
                        Intrinsics.checkNotNullExpressionValue(checkboxHomescreen, "binding.checkboxHomescreen");
                        // Each of the three home screen databases is copied only if present, so a
                        // backup may hold any subset of them.
                        if (checkboxHomescreen.isChecked()) {
                            File dbFile = instance.getDatabaseFile("launcher.db");
                            if (dbFile.exists()) {
                                String name3 = dbFile.getName();
                                File file3 = new File(tmpbkpdir, name3);
                                FilesKt.copyTo(dbFile, file3, true, 8192);
                            }
                            File dbFile2 = instance.getDatabaseFile("app_icons.db");
                            if (dbFile2.exists()) {
                                String name4 = dbFile2.getName();
                                File file4 = new File(tmpbkpdir, name4);
                                FilesKt.copyTo(dbFile2, file4, true, 8192);
                            }
                            File dbFile3 = instance.getDatabaseFile("widgetpreviews.db");
                            if (dbFile3.exists()) {
                                String name5 = dbFile3.getName();
                                File file5 = new File(tmpbkpdir, name5);
                                FilesKt.copyTo(dbFile3, file5, true, 8192);
                            }
                        }
                        // Cancellation is checked once, after all copying and before the target
                        // document is created; with no Job in the context the run counts as
                        // active.
                        Job job = scope.getCoroutineContext().get((CoroutineContext.Key<Job>) Job.Key);
                        boolean isActive = job == null || job.isActive();
                        if (!isActive) {
                            // A cancelled run deletes the temp folder and yields null, which
                            // becomes a Success with no document.
                            FilesKt.deleteRecursively(tmpbkpdir);
                            return null;
                        }
                        // The document gets the same name as the temp folder and a generic binary
                        // MIME type; a null result is turned into an IOException.
                        DocumentFile backupFile = backupDir.createFile("application/octet-stream", RunBackupCoroutine.this.backupName + ".backup");
                        if (backupFile == null) {
                            throw new IOException("Failed to create new backup dir");
                        }
                        Uri uriForFile = backupFile.getUri();
                        OutputStream targetFileStream = RunBackupCoroutine.this.activity.getContentResolver().openOutputStream(uriForFile);
                        ZipOutputStream outStream3 = new ZipOutputStream(targetFileStream);
                        try {
                            // listFiles returns null if the folder cannot be read, which leaves an
                            // empty archive; each file becomes an entry named after it, with no
                            // subfolders.
                            File[] files = tmpbkpdir.listFiles();
                            if (files != null) {
                                for (File it2 : files) {
                                    Intrinsics.checkNotNullExpressionValue(it2, "file");
                                    String name6 = it2.getName();
                                    Intrinsics.checkNotNullExpressionValue(name6, "file.name");
                                    instance.addFileToZip(it2, name6, outStream3);
                                }
                            }
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(outStream3, th3);
                            throw th3;
                        }
                        // The zip stream is closed before the temp folder is removed and the
                        // document is returned.
                        CloseableKt.closeFinally(outStream3, null);
                        FilesKt.deleteRecursively(tmpbkpdir);
                        return backupFile;
                    } catch (IOException ignored) {
                        // An I/O failure ends the backup without a result.
                    }
                    // Reached only after an IOException. Removing the temp folder also clears one
                    // left by an earlier run that made mkdirs fail, so the next attempt starts
                    // clean, and null is returned.
                    FilesKt.deleteRecursively(tmpbkpdir);
                    return null;
                } catch (Throwable th4) {
                    // Lets the missing-folder IllegalAccessException leave invoke, whose signature
                    // declares no checked exceptions.
                    throw sneakyThrow(th4);
                }
            }

            // Passes checked exceptions such as IllegalAccessException on unchanged.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        BackupJob backupJob = new BackupJob();
        Intrinsics.checkNotNullParameter(backupJob, "f");
        BackupResult result;
        try {
            // The body runs right here on the calling thread, and a null value from a cancelled or
            // failed I/O run still becomes Success.
            Object value = backupJob.invoke();
            result = new BackupResult.Success<>((DocumentFile) value);
        } catch (Exception e) {
            result = new BackupResult.Failure<>(e);
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        RunBackupCoroutine runBackupCoroutine = new RunBackupCoroutine(this.activity, this.backupName, continuation);
        runBackupCoroutine.scope = obj;
        // The body has no suspension point, so this call finishes the whole backup and hands back
        // the BackupResult directly.
        return runBackupCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
