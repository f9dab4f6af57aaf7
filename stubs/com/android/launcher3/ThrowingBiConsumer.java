// Stand-in: a renamed piece of firebase-encoders-json (a value encoder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ThrowingBiConsumer extends ValueWriter<Object> {
}
