// Stand-in: a renamed piece of play-services-base (the callback a sign-in call reports to), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface SignInCallback {
}
