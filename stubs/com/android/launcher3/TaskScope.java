// Stand-in: an unidentified library piece (the scope a scoped task runs in), written from its caller in this tree (ScopedTask); only the members it uses.
package com.android.launcher3;

public interface TaskScope {
}
