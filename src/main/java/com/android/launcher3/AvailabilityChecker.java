/*
 * Protobuf enum verifier: a number counts as in range only when ItemLookup.INSTANCE.get returns
 * non-null for it.
 */
package com.android.launcher3;

import com.google.protobuf.Internal;

public final class AvailabilityChecker implements Internal.EnumVerifier {

    public static final Internal.EnumVerifier INSTANCE = new AvailabilityChecker();

    @Override
    public final boolean isInRange(int requested) {
        return ItemLookup.INSTANCE.get(requested) != null;
    }
}
