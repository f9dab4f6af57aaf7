package com.android.launcher3;

import java.util.List;

public final class ExtensionSupplier implements ValueSupplier {
	public static final ValueSupplier INSTANCE = new ExtensionSupplier();

	@Override
	public final Object create() {
    	List list = ExtensionRegistry.extensions;
    	// Builds a new extension from the default provider on each call.
    	return ((LauncherExtension) DefaultExtensions.provider.get()).build();
	}
}
