package com.android.launcher3;

import java.util.Objects;

public final class ItemHolder {
    public final ItemSource source;
    public int type;
    public Object payload;
    public long timestamp;

    public ItemHolder(ItemSource source) {
        // A null source fails fast; the other fields start at defaults and stay mutable.
        this.source = Objects.requireNonNull(source);
    }
}
