// Stand-in: a renamed piece of okhttp 3 (HttpCodec / Exchange), written from its caller in this tree
// (StreamAllocation); only the members it uses.
package com.android.launcher3;

public abstract class HttpCodec {
    public HttpCodec delegate;

    public abstract RealConnection connection();

    public abstract void cancel();
}
