package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import projekt.launcher.App;

public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        if (!Intrinsics.areEqual("android.net.conn.CONNECTIVITY_CHANGE", intent.getAction()))
            return;

        if (intent.getBooleanExtra("noConnectivity", false))
            return;

        if (App.Companion.getApp().initialized) {
            Dispatchers2 scope = Dispatchers2.INSTANCE;
            // Read only to initialise the dispatcher holder; the value is not used.
            BaseDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
            Coroutines.launch$default(scope, MainDispatcherHolder.dispatcher, null,
                    new ConnectivityReceiverAction(null), 2, null);
        }
    }
}
