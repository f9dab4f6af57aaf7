// Stand-in: a renamed piece of play-services-measurement-sdk-api (the measurement API interface its SDK client calls), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * No method here declares RemoteException, unlike the measurement binder interface, so callers
 * need not catch it.
 */
public interface ActivityLifecycleCallbacks {
    void onActivityStopped(IObjectWrapper activity, long elapsedRealtime);

    void onActivitySaveInstanceState(IObjectWrapper activity, ResultWaiter receiver, long elapsedRealtime);

    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp);

    void endAdUnitExposure(String adUnitId, long elapsedRealtime);

    void getGmpAppId(ResultWaiter receiver);

    void getUserProperties(String origin, String name, boolean includeInternal, ResultWaiter receiver);

    void logHealthData(int level, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);

    void setConditionalUserProperty(Bundle properties, long timestamp);
}
