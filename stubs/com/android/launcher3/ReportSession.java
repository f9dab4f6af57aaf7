// Stand-in: a renamed piece of firebase-crashlytics (the settings provider a crash is handled with), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ReportSession {
}
