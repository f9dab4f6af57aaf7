// Stand-in: a renamed piece of play-services-base (GoogleApiManager's client connection), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.ConnectionResult;

public final class ApiManager {
    public interface ClientConnection extends SignInResultListener {
        void onSignInFailed(ConnectionResult result);
    }
}
