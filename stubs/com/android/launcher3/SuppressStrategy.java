// Stand-in: a renamed piece of the desugar runtime (ThrowableExtension's desugaring strategy), written
// from its callers in this tree (AddSuppressedStrategy, WeakSuppressionStrategy); only the member they call.
package com.android.launcher3;

public abstract class SuppressStrategy {
    public abstract void suppress(Throwable exception, Throwable suppressed);
}
