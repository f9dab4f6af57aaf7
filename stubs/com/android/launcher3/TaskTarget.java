// Stand-in: an unidentified library piece (the target a scoped task processes), written from its caller in this tree (ScopedTask); only the members it uses.
package com.android.launcher3;

public interface TaskTarget {
}
