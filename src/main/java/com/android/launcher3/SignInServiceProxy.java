/*
 * A client-side Binder proxy that sends a sign-in request and callback to a remote ISignInService
 * as transaction 12. The descriptor written first must match what the remote stub expects.
 */
package com.android.launcher3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy implements SignInService, IInterface {
    public final IBinder binder;
    public final String descriptor;

    public SignInServiceProxy(IBinder binder) {
        this.binder = binder;
        descriptor = "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public final void transactSignIn(SignInRequest request, SignInCallback callback) throws RemoteException {
          Parcel data = Parcel.obtain();
          data.writeInterfaceToken(descriptor);
          int version = SignInConstants.VERSION;
          // Marks the request as present before its contents.
          data.writeInt(1);
          request.writeToParcel(data, 0);
          // Writes the callback as a binder so the remote side can call back. The cast requires
          // the callback to also be an ICallbackBinder.
          data.writeStrongBinder((ICallbackBinder) callback);
          Parcel reply = Parcel.obtain();
          try {
              // Flag 0 makes a blocking two-way call.
              binder.transact(12, data, reply, 0);
              // Rethrows any exception the remote side wrote into the reply.
              reply.readException();
          } finally {
              data.recycle();
              reply.recycle();
          }
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
