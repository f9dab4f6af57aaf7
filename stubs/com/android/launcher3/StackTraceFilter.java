// Stand-in: a renamed piece of firebase-crashlytics (a stack-trace trimming strategy), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface StackTraceFilter {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
