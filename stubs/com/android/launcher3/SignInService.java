// Stand-in: a renamed piece of play-services-base (the ISignInService binder interface), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.RemoteException;

public interface SignInService {
    void transactSignIn(SignInRequest request, SignInCallback callback) throws RemoteException;
}
