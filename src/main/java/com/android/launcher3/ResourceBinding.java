package com.android.launcher3;

public final class ResourceBinding {

    public final RemoteCall key;
    public final int flags;

    public final Payload<?> value;

    public ResourceBinding(RemoteCall key, int flags, Payload<?> value) {
        this.key = key;
        this.flags = flags;
        this.value = value;
    }
}
