// Stand-in: a renamed piece of play-services-measurement (a flag holder whose flag class is not in this tree: nothing sets it here), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class AppComponents {
    public static ValueProvider<?> DEFAULT;
}
