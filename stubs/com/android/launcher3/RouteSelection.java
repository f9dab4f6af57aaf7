// Stand-in: a renamed piece of okhttp 3 (the route selection of its connection code), written from its
// caller in this tree (StreamAllocation); only the member it uses.
package com.android.launcher3;

public final class RouteSelection {
    public RealConnection secondaryPool;
}
