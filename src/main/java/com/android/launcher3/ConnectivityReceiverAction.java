/*
 * Coroutine body launched by ConnectivityReceiver: it reloads the launcher through App.Companion
 * and then sets the app's hasInitialized flag to false. create builds a new instance bound to the
 * given completion. invokeSuspend runs the body after rethrowing any failure carried by its input,
 * and invoke runs the same two steps directly.
 */
package com.android.launcher3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import projekt.launcher.App;

@DebugMetadata(
        c = "projekt.launcher.receivers.ConnectivityReceiver$onReceive$1",
        f = "ConnectivityReceiver.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConnectivityReceiverAction extends IntContinuation implements BinaryFunction<Object, Object, Object> {

    public ConnectivityReceiverAction(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The value argument is ignored; each call returns a new instance tied to the given
        // completion.
        Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) new ConnectivityReceiverAction(completion);
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Rethrows if the resumed result is a failure, before any side effect runs.
        ResultKt.throwOnFailure(it);

        App.Companion companion = App.Companion;
        companion.reloadLauncher();
        // Cleared only after the reload, so the receiver stops launching reloads until the flag is
        // set again.
        companion.getApp().hasInitialized = false;

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completionArg) {
        Continuation completion = (Continuation) completionArg;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        Unit result = Unit.INSTANCE;
        // Unit is never a failure result, so this check never throws here.
        ResultKt.throwOnFailure(result);

        App.Companion companion = App.Companion;
        companion.reloadLauncher();
        companion.getApp().hasInitialized = false;

        return result;
    }
}
