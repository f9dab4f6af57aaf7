/*
 * A client-side binder proxy for the certificate data interface. Each call builds a request under
 * the interface descriptor, transacts with a fixed code, reads one value from the reply and then
 * recycles the reply parcel.
 */
package com.android.launcher3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends BaseBinderProxy implements ICertData {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Code 2 answers with an int, which must be read before recycle releases the parcel.
        Parcel parcel = transactAndReadReply(2, obtainRequest());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getCertificate() throws RemoteException {
        Parcel parcel = transactAndReadReply(1, obtainRequest());
        // Code 1 answers with a binder that is wrapped back into an IObjectWrapper.
        IObjectWrapper certificate = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return certificate;
    }
}
