/*
 * Immutable holder that groups a RemoteCall key, an int of flags and a GoogleApi client, each
 * assigned once in the constructor.
 */
package com.android.launcher3;

import com.google.android.gms.common.api.GoogleApi;

public final class ResourceBinding {

    public final RemoteCall key;
    public final int flags;

    public final GoogleApi<?> value;

    public ResourceBinding(RemoteCall key, int flags, GoogleApi<?> value) {
        this.key = key;
        this.flags = flags;
        this.value = value;
    }
}
