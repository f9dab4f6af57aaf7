/*
 * Serializable mutable box for one value; toString prints "null" when empty.
 */
package com.android.launcher3;

import java.io.Serializable;

public final class ValueHolder3<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
