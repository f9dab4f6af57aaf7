// Stand-in: a renamed piece of play-services-basement (the GetServiceRequest parcel), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * Only holds values here, unlike GetServiceRequest, which is a SafeParcelable and can be written
 * to a Parcel.
 */
public final class AccountSettings {
    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String callingPackage;
    public final IBinder accountAccessor;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] defaultFeatures;
    public final Feature[] apiFeatures;
    public final boolean requestsTelemetry;
    public final int telemetryVersion;

    public AccountSettings(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
            Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
            boolean requestsTelemetry, int telemetryVersion) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestsTelemetry = requestsTelemetry;
        this.telemetryVersion = telemetryVersion;
    }
}
