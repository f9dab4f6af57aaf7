// Stand-in: a renamed piece of play-services-basement (the ICertData binder interface), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertData extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getCertificate() throws RemoteException;
}
