// Stand-in: a renamed piece of firebase-crashlytics (its report JSON encoder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class JsonAdapterFactory {
}
