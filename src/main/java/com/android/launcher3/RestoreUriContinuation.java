/*
 * Restores a user-picked backup file. It derives a display name for the URI. A name not ending in
 * ".backup" gets an invalid-backup toast on the main dispatcher. Otherwise the stream is copied
 * into a new file in the activity's backup directory, and BackupCopyContinuation is launched on
 * main to refresh the list. Field i holds the CoroutineScope given to create and serves as the
 * scope for both launches; invoke runs create before invokeSuspend, so i is set before it is read.
 */
package com.android.launcher3;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;

import androidx.documentfile.provider.DocumentFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import projekt.launcher.activities.backupreset.BackupResetActivity.RestoreFileCallback;

@DebugMetadata(
        c = "projekt.launcher.activities.backupreset.BackupResetActivity$profilePickerHandler$1$1",
        f = "BackupResetActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RestoreUriContinuation extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    // Must be a CoroutineScope, because invokeSuspend casts it to one.
    public Object i;
    public final Uri uri;
    public final RestoreFileCallback callback;

    public RestoreUriContinuation(RestoreFileCallback callback, Uri uri, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RestoreUriContinuation continuation = new RestoreUriContinuation(this.callback, this.uri, completion);
        continuation.i = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(result);
            CoroutineScope $this$launch = (CoroutineScope) this.i;
            String uri_filename = null;

            Context context = callback.activity;

            // For a content URI the provider's "_display_name" is tried first. Any URI without
            // that name falls back to the text after the last '/' (character 47) of its path.
            // Example: "/storage/x/home.backup" becomes "home.backup", and a path with no '/' is
            // kept whole.
            if (uri != null && uri.getScheme() != null) {

                if (uri.getScheme().equals("content")) {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            // An empty cursor leaves the name null, so the path fallback below
                            // applies.
                            if (cursor.moveToFirst()) {
                                uri_filename = cursor.getString(cursor.getColumnIndex("_display_name"));
                            }
                        } catch (Throwable error) {
                            // The cursor is closed on failure, and any close error is attached as
                            // suppressed so the original error propagates.
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        cursor.close();
                    }
                }

                // Fall back to the last path segment when the provider gives no display name
                String resultend = uri_filename;
                if (resultend == null) {
                    resultend = uri.getPath();
                    if (resultend != null) {
                        int cut = resultend.lastIndexOf(47);
                        if (cut != -1) {
                            resultend = resultend.substring(cut + 1);
                        }
                    }
                }

                uri_filename = resultend;
            }

            String name = uri_filename;
            // The variable is reused as the MIME type passed to createFile.
            uri_filename = "application/octet-stream";
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // The suffix check is case-sensitive, so "home.BACKUP" is rejected.
            if (!StringsKt.endsWith(name, ".backup", false)) {
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                @DebugMetadata(
                        c = "projekt.launcher.activities.backupreset.BackupResetActivity$profilePickerHandler$1$1$1",
                        f = "BackupResetActivity.kt",
                        l = {},
                        m = "invokeSuspend"
                )
                final class backupcopycpo extends IntContinuation implements BinaryFunction<Object, Object, Object> {
                    public backupcopycpo(Continuation completion) {
                        super(2, completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        Intrinsics.checkNotNullParameter(completion, "completion");
                        return (Continuation<Unit>) (Continuation) (new backupcopycpo(completion));
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        ResultKt.throwOnFailure(result);
                        Toast.makeText(RestoreUriContinuation.this.callback.activity,
                                projekt.launcher.R.string.backup_reset_restore_invalid, Toast.LENGTH_LONG).show();
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(Object value, Object completion) {
                        Unit unit = Unit.INSTANCE;
                        Continuation continuation = (Continuation) completion;
                        Intrinsics.checkNotNullParameter(continuation, "completion");
                        RestoreUriContinuation outer = RestoreUriContinuation.this;
                        continuation.getContext();
                        ResultKt.throwOnFailure(unit);
                        Toast.makeText(outer.callback.activity,
                                projekt.launcher.R.string.backup_reset_restore_invalid, Toast.LENGTH_LONG).show();
                        return unit;
                    }
                }

                // Launched on the main dispatcher so the toast is shown from the main thread.
                BuildersKt.launch($this$launch, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new backupcopycpo(null));
                return unit;
            } else {
                // A null stream skips the copy and the list refresh entirely.
                InputStream input = callback.activity.getContentResolver().openInputStream(this.uri);

                if (input != null) {
                    try {
                        // A missing backup directory or a failed createFile ends the restore
                        // silently, and the input is still closed below.
                        DocumentFile backupDir = callback.activity.getBackupFiles();
                        if (backupDir != null) {
                            // The arguments are the MIME type first, then the display name.
                            DocumentFile newFile = backupDir.createFile(uri_filename, name);
                            if (newFile != null) {
                                ContentResolver contentResolver = callback.activity.getContentResolver();
                                Intrinsics.checkNotNullExpressionValue(newFile, "newFile");
                                OutputStream output = contentResolver.openOutputStream(newFile.getUri());
                                if (output != null) {
                                    Intrinsics.checkNotNullExpressionValue(input, "input");
                                    try {
                                        // Copies through an 8192-byte buffer; the finally block
                                        // closes the output even if the copy throws.
                                        ByteStreamsKt.copyTo(input, output, 8192);
                                    } finally {
                                        output.close();
                                    }
                                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                                    // The refresh is launched only after the output is closed, so
                                    // the new file is complete when the list reloads.
                                    BuildersKt.launch($this$launch, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                                            new BackupCopyContinuation(null, input, this, $this$launch, name));
                                } else {
                                    // Removes the just-created file when no output stream can be
                                    // opened for it.
                                    newFile.delete();
                                }
                            }
                        }
                    } catch (Throwable error) {
                        // Closes the input and attaches any close error to the original error
                        // before rethrowing.
                        CloseableKt.closeFinally(input, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(input, null);
                }

                return unit;
            }
        } catch (Throwable error) {
            // Rethrows any throwable unchanged, checked exceptions included, without wrapping.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RestoreUriContinuation) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable object itself is thrown.
        throw (T) thrown;
    }
}
