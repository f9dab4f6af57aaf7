/*
 * Client side of a remote service that sends a Bundle as transaction 1 and reads a Bundle back,
 * using the parcel and transact helpers of BaseServiceProxy with the given descriptor.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InstallReferrerServiceProxy extends BaseServiceProxy implements BundleService {

  public InstallReferrerServiceProxy(IBinder delegate) {
    super(delegate, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
  }

  @Override
  public final Bundle exchangeBundle(Bundle bundle) {
    Parcel input = this.obtainParcel();
    ParcelUtil.writeParcelable(input, bundle);
    Parcel output = this.transact(1, input);
    Bundle response = ParcelUtil.readParcelable(output, Bundle.CREATOR);
    output.recycle();
    return response;
  }
}
