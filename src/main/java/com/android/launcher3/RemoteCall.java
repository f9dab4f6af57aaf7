/*
 * Abstract call tagged with an integer code. Subclasses dispatch a request, receive events, and
 * finish by completing with a Status or failing with an exception. toStatus turns a
 * RemoteException into a Status with code 19.
 */
package com.android.launcher3;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCall {

    public final int code;

    public RemoteCall(int code) {
        this.code = code;
    }

    /**
     * Creates a status from a remote exception.
     */
    public static Status toStatus(RemoteException e) {
        String simpleName = e.getClass().getSimpleName();
        String description = e.getLocalizedMessage();
        // A DeadObjectException without a message gives the text "DeadObjectException: null".
        return new Status(19, simpleName + ": " + description);
    }

    public abstract void dispatch(Dispatcher.Request<?> request) throws DeadObjectException;

    public abstract void notifyEvent(CallEvent event, boolean selfEvent);

    public abstract void fail(Exception exc);

    public abstract void complete(Status status);
}
