// Stand-in: a piece of play-services-basement (its ICertData binder interface, not under this name in the served jar), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICertData extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getCertificate() throws RemoteException;
}
