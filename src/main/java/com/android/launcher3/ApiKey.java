/*
 * Immutable key pairing an Api with its options: two keys built from equal api and options are
 * equal and hash alike, and the hash is computed once from both values.
 */
package com.android.launcher3;

import java.util.Arrays;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final int hash;
    public final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
        // The hash is fixed here, so options must not change while the key sits in a hash-based
        // collection, or lookups would miss.
        this.hash = Arrays.hashCode(new Object[]{api, options});
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof ApiKey)) {
            return false;
        }
        return Objects.equal(this.api, ((ApiKey)obj).api) && Objects.equal(this.options, ((ApiKey)obj).options);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
