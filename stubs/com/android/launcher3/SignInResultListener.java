// Stand-in: a renamed piece of play-services-base (the receiver of sign-in results), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface SignInResultListener {
}
