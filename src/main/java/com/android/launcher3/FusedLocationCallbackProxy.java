package com.android.launcher3;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BinderProxy implements ResultCallbackApi {
  /**
   * This descriptor must match the interface token the remote binder expects, or its transactions
   * are rejected.
   */
  public FusedLocationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }
}
