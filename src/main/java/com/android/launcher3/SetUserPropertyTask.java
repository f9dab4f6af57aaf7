/*
 * Sends one user property to the owner's connected measurement service and then flushes; with no
 * service connected it logs a warning and drops the data.
 */
package com.android.launcher3;

public final class SetUserPropertyTask implements Runnable {

    public final MeasurementServiceClient owner;
    public final ConfigParcel timestamp;
    public final boolean clearValue;
    public final ParcelableSettings value;

	public SetUserPropertyTask(MeasurementServiceClient owner, boolean clearValue, ParcelableSettings value, ConfigParcel timestamp) {
		this.owner = owner;
		this.clearValue = clearValue;
		this.value = value;
		this.timestamp = timestamp;
	}

    @Override
    public final void run() {
        MeasurementServiceClient client = owner;
        // Read once into a local so the null check and the call use the same reference.
        MeasurementServiceInterface remoteService = client.measurementService;
        if (remoteService == null) {
            client.getLogger().warn.log("Discarding data. Failed to set user property");
            return;
        }
        // When clearValue is set, the property is sent with a null value.
        owner.setUserPropertyInternal(remoteService, clearValue ? null : value, timestamp);
        owner.flush();
    }
}
