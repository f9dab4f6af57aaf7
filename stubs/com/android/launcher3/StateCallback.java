// Stand-in: an unidentified library piece (a state callback type), written from its caller in this tree (ExtendedStateListener); only the members it uses.
package com.android.launcher3;

public interface StateCallback {
}
