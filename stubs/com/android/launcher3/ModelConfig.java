// Stand-in: a renamed piece of datatransport runtime (a scheduler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ModelConfig {
}
