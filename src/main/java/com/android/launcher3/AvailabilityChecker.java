package com.android.launcher3;

/**
 * An item counts as available when the lookup has an entry for the requested id.
 */
public final class AvailabilityChecker implements ItemChecker {

    public static final ItemChecker INSTANCE = new AvailabilityChecker();

    @Override
    public final boolean isAvailable(int requested) {
        return ItemLookup.INSTANCE.get(requested) != null;
    }
}
