// Stand-in: a renamed piece of the protobuf-lite runtime (MessageInfoFactory), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ClassFactory {
    Creatable create(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
