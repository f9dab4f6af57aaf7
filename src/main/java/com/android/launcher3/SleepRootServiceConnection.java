/*
 * Keeps one process-wide connection to SleepRootService. bind starts binding only while no
 * interface is held. The connection callbacks set or clear the static sleepRootProcess reference
 * that callers use to reach the service.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class SleepRootServiceConnection implements ServiceConnection {
    public static final SleepRootServiceConnection INSTANCE = new SleepRootServiceConnection();

    /**
     * Stays null until the service connects, and is null again after a disconnect.
     */
    public static ISleepRootProcess sleepRootProcess;

    public static final void bind(Context context) {
        if (sleepRootProcess == null) {
            Intent intent = new Intent(context, SleepRootService.class);
            // The single shared INSTANCE is the connection, so every bind reports to the same
            // static field.
            ServiceBinder.bindService(intent, INSTANCE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IInterface localInterface = service.queryLocalInterface("projekt.launcher.gestures.sleep.ISleepRootProcess");
        // Use the local implementation when in the same process, otherwise a remote proxy
        sleepRootProcess = localInterface instanceof ISleepRootProcess ? (ISleepRootProcess) localInterface
                : new ISleepRootProcess.Stub.Proxy(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the reference lets the next bind call start a fresh binding.
        sleepRootProcess = null;
    }
}
