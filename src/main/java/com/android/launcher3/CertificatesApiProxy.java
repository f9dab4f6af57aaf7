/*
 * Client-side binder stub that sends a certificate verification request and a result callback to a
 * remote certificates service, then returns that service's boolean reply.
 */
package com.android.launcher3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertificatesApiProxy extends BinderProxyBase implements IRemoteRequestHandler {

    public CertificatesApiProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyCertificate(final CertificateRequest certificateRequest, final ResultCallback resultCallback) throws RemoteException {

        final Parcel parcel = obtainParcel();
        // Marks the request as present before writing it
        parcel.writeInt(1);
        certificateRequest.writeToParcel(parcel, 0);
        ParcelHelper.writeCallback(parcel, resultCallback);

        // Sends the request as transaction code 5 and reads the reply's first int as the result,
        // so any nonzero value means true.
        final Parcel parcel2 = transact(5, parcel);
        final boolean verifyCertificate = parcel2.readInt() != 0;
        // The reply parcel is recycled only after its value has been read.
        parcel2.recycle();
        return verifyCertificate;
    }
}
