// Stand-in: a renamed piece of play-services-location (the location request update data), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.app.PendingIntent;
import android.os.IBinder;

public final class StateInfo {
    public final int operation;
    public final PayloadInfo request;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callback;
    public final IBinder resultCallback;

    public StateInfo(int operation, PayloadInfo request, IBinder listener, PendingIntent pendingIntent, IBinder callback, IBinder resultCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }
}
