// Stand-in: a renamed piece of firebase-analytics (the event names its connector does not forward; the list is not in this tree), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.Collections;
import java.util.Set;

public final class BlockedEvents {
    /**
     * Always empty in this stub, so nothing counts as blocked; the connector's own set lists event
     * names.
     */
    public static final Set<String> EVENTS = Collections.emptySet();
}
