package com.android.launcher3;

import projekt.launcher.App;

@DebugMetadata(
        c = "projekt.launcher.receivers.ConnectivityReceiver$onReceive$1",
        f = "ConnectivityReceiver.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConnectivityReceiverAction extends IntContinuation implements BinaryFunction {

    public ConnectivityReceiverAction(Continuation2 completion) {
        super(2, completion);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation2<Unit> continuation = (Continuation2<Unit>) (Continuation2) new ConnectivityReceiverAction(completion);
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Coroutines.throwOnFailure(it);

        App.AppCompanion companion = App.Companion;
        companion.reloadLauncher();
        companion.getApp().initialized = false;

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completionArg) {
        Continuation2 completion = (Continuation2) completionArg;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        Unit result = Unit.INSTANCE;
        Coroutines.throwOnFailure(result);

        App.AppCompanion companion = App.Companion;
        companion.reloadLauncher();
        companion.getApp().initialized = false;

        return result;
    }
}
