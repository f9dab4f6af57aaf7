/*
 * Hands out the profile from the ProfileProvider held in ProfileComponents.PROVIDER through the
 * shared INSTANCE, fetched on each call.
 */
package com.android.launcher3;

import java.util.List;

public final class DeviceProfileSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new DeviceProfileSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((ProfileProvider) ProfileComponents.PROVIDER.get()).getProfile();
    }
}
