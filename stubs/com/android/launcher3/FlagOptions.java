// Stand-in: a renamed piece of play-services-measurement (options of a flag definition), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class FlagOptions {
}
