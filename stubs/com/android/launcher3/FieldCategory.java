// Stand-in: a renamed piece of the protobuf-lite runtime (FieldType.Collection), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public enum FieldCategory {
    SCALAR, VECTOR, PACKED_VECTOR, MAP
}
