/*
 * Combines an Observer of V with a Function1 from T to V, exposing a builder.
 */
package com.android.launcher3;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public interface TypeConverter<T, V> extends Observer<V>, Function1<T, V> {

    Builder<T, V> builder();

    interface Builder<T, V> extends ValueSetter, Function1 {
    }
}
