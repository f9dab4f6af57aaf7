/*
 * Binder interface that asks a remote side to verify a certificate request and reports back
 * through a callback.
 */
package com.android.launcher3;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteRequestHandler extends IInterface {
    boolean verifyCertificate(CertificateRequest request, ResultCallback callback)
            throws RemoteException;
}
