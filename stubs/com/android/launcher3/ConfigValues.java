// Stand-in: a renamed piece of play-services-measurement (the interface of one flag class), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ConfigValues {
    long getLongValue();
}
