// Stand-in: a renamed piece of firebase-crashlytics (the marker argument of an execution's constructor), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ExecutionOptions {
}
