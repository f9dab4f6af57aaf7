package com.android.launcher3;

public final class UserPropertiesTask extends RemoteServiceConnection.PendingCall {
    public final PropertiesCallback callback;
    public final boolean cacheable;
    public final String packageName;
    public final RemoteServiceConnection owner;
    public final String userId;

    public UserPropertiesTask(RemoteServiceConnection executors, String packageName, String userId, boolean cacheable, PropertiesCallback callback) {
        // The constructor passes true to the enclosing connection's PendingCall.
        executors.super(true);
        this.owner = executors;
        this.packageName = packageName;
        this.userId = userId;
        this.cacheable = cacheable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.service.getUserProperties(this.packageName, this.userId, this.cacheable, this.callback);
    }

    @Override
    public final void cancel() {
        // Cancelling still reports to the callback, with a null result, so callers are not left
        // waiting.
        this.callback.onResult(null);
    }
}
