package com.android.launcher3;

public final class ValueBuffer {
    public final ItemContainer parent;
    public Object[] values;
    /**
     * The constructor never sets this, so it starts at 0 whatever the capacity of values.
     */
    public int size;

    public ValueBuffer(ItemContainer parent, int size) {
        this.parent = parent;
        values = new Object[size];
    }
}
