// Stand-in: a piece of the protobuf-lite runtime (its MessageInfoFactory, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface MessageInfoFactory {
    MessageInfo create(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
