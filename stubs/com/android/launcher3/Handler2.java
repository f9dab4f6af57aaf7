// Stand-in: a renamed piece of datatransport runtime (an event), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class Handler2 {
}
