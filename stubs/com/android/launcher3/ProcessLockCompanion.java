// Stand-in: a renamed piece of datatransport runtime (the event store's companion), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ProcessLockCompanion {
}
