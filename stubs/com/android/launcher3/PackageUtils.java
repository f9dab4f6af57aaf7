// Stand-in: a renamed piece of play-services-measurement (the static holder a flag definition checks before it reads: set when measurement starts, which never happens here), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class PackageUtils {
    public static volatile Object instance;
}
