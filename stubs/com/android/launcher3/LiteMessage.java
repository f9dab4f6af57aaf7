// Stand-in: a renamed piece of the protobuf-lite runtime (GeneratedMessageLite's unknown-field holder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class LiteMessage {
    public UnknownFields unknownFields = UnknownFields.DEFAULT_INSTANCE;
}
