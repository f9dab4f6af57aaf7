// Stand-in: a renamed piece of play-services-measurement (consent settings), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface AdRequestOptions {
    boolean isAllowed();
}
