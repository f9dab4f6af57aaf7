package com.android.launcher3;

import com.google.android.gms.common.api.Status;

public final class UnregisteredListenerCheck implements TaskContinuation {
    @Override
    public final Object apply(PendingTask task) throws ApiStatusException {
        // A false result means the listener was not registered, reported as status code 13.
        if (!((Boolean) task.getResult()).booleanValue()) {
            throw new ApiStatusException(new Status(13, "listener already unregistered"));
        }
        // The continuation yields no value on success.
        return null;
    }
}
