// Stand-in: a renamed piece of play-services-base (the ISignInCallbacks binder interface), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
