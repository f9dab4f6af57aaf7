/*
 * Reloads the launcher when a connectivity-change broadcast reports a connection, but only while
 * the app's hasInitialized flag is set. The reload runs as ConnectivityReceiverAction in a
 * GlobalScope coroutine on the main dispatcher.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import projekt.launcher.App;

public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        if (!Intrinsics.areEqual("android.net.conn.CONNECTIVITY_CHANGE", intent.getAction()))
            return;

        // A missing extra defaults to false, so a broadcast without it counts as connected.
        if (intent.getBooleanExtra("noConnectivity", false))
            return;

        // The action clears this flag after reloading, so later broadcasts do nothing until the
        // flag is set again.
        if (App.Companion.getApp().hasInitialized) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new ConnectivityReceiverAction(null));
        }
    }
}
