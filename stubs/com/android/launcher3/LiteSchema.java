// Stand-in: a renamed piece of the protobuf-lite runtime (MapFieldSchemaLite), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class LiteSchema implements MapFieldSchema {
}
