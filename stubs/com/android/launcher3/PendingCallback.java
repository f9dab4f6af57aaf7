// Stand-in: the queued callback type of an unplaced library piece (PendingCallbackQueue), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface PendingCallback {
}
