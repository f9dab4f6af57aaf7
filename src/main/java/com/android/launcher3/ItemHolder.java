/*
 * Mutable holder pairing a required protobuf ExtensionRegistryLite with a type code, a payload and
 * a timestamp.
 */
package com.android.launcher3;

import com.google.protobuf.ExtensionRegistryLite;

import java.util.Objects;

public final class ItemHolder {
    public final ExtensionRegistryLite source;
    public int type;
    public Object payload;
    public long timestamp;

    public ItemHolder(ExtensionRegistryLite source) {
        // Throws NullPointerException on null, so source is never null after construction.
        this.source = Objects.requireNonNull(source);
    }
}
