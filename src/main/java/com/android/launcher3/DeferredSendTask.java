/*
 * Runnable that hands a stored payload and callback to the owner's measurement service and then
 * flushes the owner. If no service is bound when it runs, it only logs a warning and drops the
 * data.
 */
package com.android.launcher3;

public final class DeferredSendTask implements Runnable {
    public final boolean discard;
    public final RecordInfo payload;
    public final MeasurementServiceClient owner;
    public final ConfigParcel callback;
    public final RecordInfo fallbackPayload;

    public DeferredSendTask(MeasurementServiceClient owner, boolean discard, RecordInfo payload,
                            ConfigParcel callback, RecordInfo fallbackPayload) {
        this.owner = owner;
        this.discard = discard;
        this.payload = payload;
        this.callback = callback;
        this.fallbackPayload = fallbackPayload;
    }

    @Override
    public final void run() {
        // The service is read from the owner when the task runs, not when it is built, so a
        // service bound after construction is still used.
        MeasurementServiceInterface service = owner.measurementService;
        if (service == null) {
            owner.getLogger().warn.log("Discarding data. Failed to send conditional user property to service");
            return;
        }

        // When discard is set, null is sent in place of the payload; the flush follows only an
        // actual send.
        owner.sendToService(service, (this.discard ? null : this.payload), this.callback);
        owner.flush();
    }
}
