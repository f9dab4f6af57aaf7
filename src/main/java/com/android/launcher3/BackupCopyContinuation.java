/*
 * Runs a coroutine body on the main dispatcher after a backup file has been copied; when it
 * resumes, it reloads the activity's backup list through the parent continuation's callback.
 * create builds a fresh instance carrying the same captured stream, scope, parent and name. invoke
 * chains create and invokeSuspend with Unit. invokeSuspend reads only parent; the other fields are
 * carried into each new instance unchanged.
 */
package com.android.launcher3;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import projekt.launcher.activities.backupreset.BackupResetActivity;

@DebugMetadata(
        c = "projekt.launcher.activities.backupreset.BackupResetActivity$profilePickerHandler$1$1$2$1$1",
        f = "BackupResetActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BackupCopyContinuation extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    public final InputStream stream;
    public final CoroutineScope documentFile;
    public final RestoreUriContinuation parent;
    public final String name;

    public BackupCopyContinuation(Continuation completion, InputStream input, RestoreUriContinuation parentContinuation,
                           CoroutineScope documentFile, String name) {
        // Arity 2 matches invoke(value, completion), the two-argument coroutine-lambda shape
        // expected by launch.
        super(2, completion);
        this.stream = input;
        this.parent = parentContinuation;
        this.documentFile = documentFile;
        this.name = name;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) (new BackupCopyContinuation(completion, this.stream, this.parent, this.documentFile, this.name));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption value is rethrown here, so the list is not reloaded after a failure.
        ResultKt.throwOnFailure(result);
        int requestCode = BackupResetActivity.REQUEST_CODE;
        ((BackupResetActivity)((BackupCopyContinuation) this).parent.callback.activity).loadBackupList();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BackupCopyContinuation) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
