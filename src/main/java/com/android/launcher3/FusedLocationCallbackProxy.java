/*
 * Client-side binder proxy for the fused location provider callback, sending each event as a
 * one-way transaction: code 1 carries a result, code 2 signals a reset.
 */
package com.android.launcher3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationCallbackProxy extends BinderProxy implements ResultCallbackApi {
  public FusedLocationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public void onResult(ResultData result) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // A 1 marks that a non-null parcelable follows, as the receiving side reads a flag before the
    // result.
    data.writeInt(1);
    result.writeToParcel(data, 0);
    transactOneway(1, data);
  }

  @Override
  public void onReset() throws RemoteException {
    transactOneway(2, obtainAndWriteInterfaceToken());
  }
}
