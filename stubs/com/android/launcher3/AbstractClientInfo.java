// Stand-in: a renamed piece of datatransport cct (the client info base), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class AbstractClientInfo {
    public abstract TapActionSettings getAndroidClientInfo();

    public abstract ClientType getClientType();

    public enum ClientType {
        UNKNOWN,
        ANDROID_FIREBASE
    }
}
