// Stand-in: the launcher base's holder of a remote animation waiting to run (host program, not in this
// repository).
package com.android.launcher3;

public class PendingAnimationHolder {
    public RemoteAnimationFactory pendingFactory;
}
