// Stand-in: a renamed piece of play-services-measurement (its service client component), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class MeasurementServiceClient extends ComponentBase {
    public MeasurementServiceInterface measurementService;

    public MeasurementServiceClient(ComponentHost host) {
        super(host);
    }

    public abstract void sendToService(MeasurementServiceInterface service, RecordInfo record, ConfigParcel config);

    public abstract void setUserPropertyInternal(MeasurementServiceInterface service, ParcelableSettings settings, ConfigParcel config);

    public abstract void flush();
}
