// Stand-in: an unidentified library piece (a callback type), written from its caller in this tree (ErrorHandler); only the members it uses.
package com.android.launcher3;

public interface BaseCallback {
}
