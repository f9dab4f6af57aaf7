/*
 * Immutable record of a category, label, detail, timestamp and payload, validated entirely before
 * any field is assigned.
 */
package com.android.launcher3;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class TaggedRecord {
    public final String category;
    public final String label;
    public final long timestamp;
    public final String detail;
    public final Object payload;

    /**
     * Takes detail before timestamp; a null or empty category or detail, or a null payload, is
     * rejected, while label may be anything.
     */
    public TaggedRecord(
            String category, String label, String detail, long timestamp, Object payload) {
        Preconditions.checkNotEmpty(category);
        Preconditions.checkNotEmpty(detail);
        Objects.requireNonNull(payload, "null reference");
        this.category = category;
        this.label = label;
        this.detail = detail;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
