// Stand-in: a renamed piece of play-services-measurement (the screen a session tracks), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface SessionTarget {
}
