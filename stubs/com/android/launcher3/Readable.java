// Stand-in: a renamed piece of kotlinx.coroutines (Incomplete: isActive and the node list), written from its
// implementer in this tree (SelfResult); only the members it overrides.
package com.android.launcher3;

public interface Readable {
    boolean isActive();

    Readable getSelf();
}
