/*
 * Singleton supplier, created lazily by its holder class, whose get returns a new ValueHelper on
 * every call.
 */
package com.android.launcher3;

public final class ObjectSupplier implements ValueProvider3 {

    public static final class InstanceHolder {
        public static final ObjectSupplier INSTANCE = new ObjectSupplier();
    }

    @Override
    public Object get() {
        return new ValueHelper();
    }
}
