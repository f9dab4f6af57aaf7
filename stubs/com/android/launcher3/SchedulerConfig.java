// Stand-in: a renamed piece of datatransport runtime (the scheduler config), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class SchedulerConfig {
}
