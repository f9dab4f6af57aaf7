// Stand-in: an unidentified library piece (holder of a delegate base class), written from its caller in this tree (DelegatingHolder); only the members it uses.
package com.android.launcher3;

public final class Delegates {
    public static class DelegateBase {
    }
}
