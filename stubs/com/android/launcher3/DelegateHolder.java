// Stand-in: an unidentified library piece (the holder a delegate forwards to), written from its caller in this tree (DelegatingHolder); only the members it uses.
package com.android.launcher3;

public interface DelegateHolder {
}
