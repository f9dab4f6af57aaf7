/*
 * Immutable wrapper for an encoding name, compared, hashed and printed by that name alone.
 */
package com.android.launcher3;

import java.util.Objects;

public final class EncodingName {
    public final String name;

    public EncodingName(String str) {
        // A null name throws NullPointerException with the message "name is null", so equals and
        // hashCode never meet a null name.
        Objects.requireNonNull(str, "name is null");
        this.name = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) obj).name);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // XOR with 1000003 leaves equal names with equal hashes, which keeps hashing consistent
        // with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override // java.lang.Object
    public String toString() {
        return StringHelper.appendTwo(StringHelper.newBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
