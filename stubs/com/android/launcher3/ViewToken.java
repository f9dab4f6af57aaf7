// Stand-in: a renamed piece of androidx.transition (WindowIdImpl), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ViewToken {
}
