// Stand-in: the launcher base's receiver of committed install sessions (host program, not in this
// repository); reading initToken loads the class.
package com.android.launcher3;

public final class SessionCommitReceiver {
    public static final int initToken = 0;
}
