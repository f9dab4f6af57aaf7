// Stand-in: a renamed piece of the protobuf-lite runtime (a generated enum's number-to-value map), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ItemLookup extends java.util.HashMap<Integer, Object> {
    public static final ItemLookup INSTANCE = new ItemLookup();
}
