/*
 * Runnable that pushes default event parameters and a config callback to the client's measurement
 * service. It reads the service reference when it runs, not when it is built, so a connection made
 * or lost in between is seen.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Sends the default event parameters to the measurement service, logging a warning when the service
 * is not available or the call fails.
 */
public final class SendDefaultParamsTask implements Runnable {

    public final MeasurementServiceClient owner;
    public final Bundle params;
    public final ConfigParcel callback;

    public SendDefaultParamsTask(MeasurementServiceClient measurementClient, Bundle defaultEventParams, final ConfigParcel callback) {
        this.owner = measurementClient;
        this.params = defaultEventParams;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MeasurementServiceInterface measurementServiceInterface = owner.measurementService;
        // With no bound service, the parameters are dropped, not retried, and only a warning is
        // logged.
        if (measurementServiceInterface == null) {
            owner.getLogger()
                    .warn
                    .log("Failed to send default event parameters to service");
            return;
        }
        try {
            measurementServiceInterface.setDefaultEventParameters(params, callback);
        } catch (RemoteException e) {
            owner.getLogger()
                    .warn
                    .log("Failed to send default event parameters to service", e);
        }
    }
}
