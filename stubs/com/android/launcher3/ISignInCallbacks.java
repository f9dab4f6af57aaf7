// Stand-in: a piece of play-services-base (its ISignInCallbacks binder interface, not under this name in the served jar), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.IInterface;

public interface ISignInCallbacks extends IInterface {
}
