/*
 * Builds a new launcher extension from the default extension provider on each get call.
 */
package com.android.launcher3;

import java.util.List;

public final class ExtensionSupplier implements ValueProvider {
	public static final ValueProvider INSTANCE = new ExtensionSupplier();

	@Override
	public final Object get() {
    	List list = CachePolicy.items;
    	return ((LauncherExtension) DefaultExtensions.provider.get()).build();
	}
}
