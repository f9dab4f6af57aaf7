// Stand-in: the parent type of LayoutCallback, an unplaced androidx.core piece, written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ChildLayoutCallback {
}
