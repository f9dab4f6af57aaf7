// Stand-in: a renamed piece of androidx.lifecycle (ViewModel: cleared flag, tag bag, onCleared hook), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.Map;

public class CachedResource {
    public boolean closed;
    public Map<String, Object> data;

    public void release() {
    }
}
