// Stand-in: a renamed piece of play-services-base (the holder of a client connection being signed out), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SignOutHolder {
    public Dispatcher.Request<?> request;
}
