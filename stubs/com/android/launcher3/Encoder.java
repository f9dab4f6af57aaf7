// Stand-in: a renamed piece of firebase-encoders (an object encoder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface Encoder<T> {
    void encode(T value, Object context);
}
