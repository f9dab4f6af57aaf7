/*
 * Immutable holder for a single int value set at construction.
 */
package com.android.launcher3;

public class ValueHolder2 {
    public final int value;

    public ValueHolder2(int value, int other) {
        this.value = value;
    }
}
