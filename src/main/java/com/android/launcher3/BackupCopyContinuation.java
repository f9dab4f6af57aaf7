package com.android.launcher3;

import java.io.InputStream;

import projekt.launcher.activities.backupreset.BackupResetActivity;

@DebugMetadata(
        c = "projekt.launcher.activities.backupreset.BackupResetActivity$profilePickerHandler$1$1$2$1$1",
        f = "BackupResetActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BackupCopyContinuation extends IntContinuation implements BinaryFunction {
    public final InputStream stream;
    public final CoroutineScope documentFile;
    public final RestoreUriContinuation parent;
    public final String name;

    public BackupCopyContinuation(Continuation2 completion, InputStream input, RestoreUriContinuation parentContinuation,
                           CoroutineScope documentFile, String name) {
        super(2, completion);
        this.stream = input;
        this.parent = parentContinuation;
        this.documentFile = documentFile;
        this.name = name;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // All captured fields carry over into the new instance. Only completion changes.
        return (Continuation2<Unit>) (Continuation2) (new BackupCopyContinuation(completion, this.stream, this.parent, this.documentFile, this.name));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The cast below requires callback.activity to be a BackupResetActivity. Reloading makes
        // the newly copied file appear.
        Coroutines.throwOnFailure(result);
        int requestCode = BackupResetActivity.REQUEST_CODE;
        ((BackupResetActivity)((BackupCopyContinuation) this).parent.callback.activity).loadBackupList();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BackupCopyContinuation) (Object) this.create(value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
