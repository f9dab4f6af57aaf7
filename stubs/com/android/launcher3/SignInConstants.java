// Stand-in: a renamed piece of play-services-base (sign-in constants), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SignInConstants {
    public static final int VERSION = 1;
}
