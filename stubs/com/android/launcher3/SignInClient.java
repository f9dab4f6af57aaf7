// Stand-in: a renamed piece of play-services-base (the sign-in client), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {
    void signIn(ISignInCallbacks callbacks);
}
