// Stand-in: a renamed piece of datatransport runtime (a clock), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface Dependency {
}
