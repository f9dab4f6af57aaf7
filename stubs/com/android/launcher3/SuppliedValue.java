// Stand-in: a renamed piece of datatransport runtime (the uptime clock), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SuppliedValue {
}
