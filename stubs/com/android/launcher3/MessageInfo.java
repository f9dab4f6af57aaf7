// Stand-in: a piece of the protobuf-lite runtime (its MessageInfo, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface MessageInfo {
}
