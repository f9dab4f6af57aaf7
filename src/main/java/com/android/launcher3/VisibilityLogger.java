/*
 * Forwards view visibility changes to a MetricsLogger created with this object, passing the
 * integer category and the visible flag unchanged.
 */
package com.android.launcher3;

import com.android.internal.logging.MetricsLogger;

/**
 * Logger for view visibility changes
 */
public class VisibilityLogger {
  public final MetricsLogger metricsLogger;

    public VisibilityLogger() {
        this.metricsLogger = new MetricsLogger();
    }

    public void logVisibility(final int n, final boolean b) {
        this.metricsLogger.visibility(n, b);
    }
}
