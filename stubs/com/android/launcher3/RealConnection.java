// Stand-in: a renamed piece of okhttp 3 (RealConnection), written from its caller in this tree
// (StreamAllocation); only the members it uses.
package com.android.launcher3;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class RealConnection {
    public final List<Reference<StreamAllocation>> allocations = new ArrayList<>();
    public int successCount;
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean noNewStreams;
    public Socket rawSocket;
    public Socket socket;
}
