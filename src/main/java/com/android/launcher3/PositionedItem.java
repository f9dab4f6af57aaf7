/*
 * Immutable holder that pairs a FontRequest with an index and a count and implements Marker.
 */
package com.android.launcher3;

import androidx.core.provider.FontRequest;

public final class PositionedItem implements Marker {
    public final FontRequest item;
    /**
     * Index and count are stored as given, without range checks.
     */
    public final int index;
    public final int count;

    public PositionedItem(FontRequest item, int index, int count) {
        this.item = item;
        this.index = index;
        this.count = count;
    }
}
