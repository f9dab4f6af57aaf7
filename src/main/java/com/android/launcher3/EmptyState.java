/*
 * Singleton options object for Google Play services APIs, with equality defined so that every
 * EmptyState instance equals every other.
 */
package com.android.launcher3;

import java.util.Arrays;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class EmptyState implements Api.ApiOptions.Optional {

	public static final EmptyState INSTANCE = new EmptyState();
	
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EmptyState)) return false;
        // Each comparison is between two nulls and is always true, so the result rests only on the
        // type check.
        return true 
			 && Objects.equal(null, null) 
			 && Objects.equal(null, null) 
			 && Objects.equal(null, null) 
			 && Objects.equal(null, null) 
			 && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Hashes fixed constants, so all instances share one hash code, consistent with equals.
        return Arrays.hashCode(new Object[]{ Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
    }
}
