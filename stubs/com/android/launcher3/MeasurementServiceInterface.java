// Stand-in: a renamed piece of play-services-measurement (IMeasurementService; the proxy in this tree lacks setDefaultEventParameters, so it is refused here), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceInterface {
    void unregisterListener(ConfigParcel config);

    void registerListener(ParcelableMeta meta, ConfigParcel config);

    List<RecordInfo> getConditionalUserProperties(String first, String second, String third);

    String getAppInstanceId(ConfigParcel config);

    byte[] getSerializedPayload(ParcelableMeta meta, String first);

    void setConsent(Bundle bundle, ConfigParcel config);

    List<RecordInfo> getConditionalUserPropertiesByOrigin(String first, String second, ConfigParcel config);

    List<ParcelableSettings> getUserProperties(String first, String second, String third, boolean flag);

    void clearConditionalUserProperty(long value, String first, String second, String third);

    List<ParcelableSettings> getUserPropertiesSimple(String first, String second, boolean flag, ConfigParcel config);

    void setConditionalUserProperty(ParcelableSettings settings, ConfigParcel config);

    void resetData(ConfigParcel config);

    void logEvent(RecordInfo record, ConfigParcel config);

    void getCachedAppInstanceId(ConfigParcel config);

    void getGmpAppId(ConfigParcel config);

    default void setDefaultEventParameters(Bundle params, ConfigParcel config) throws RemoteException {
        throw new RemoteException("setDefaultEventParameters");
    }
}
