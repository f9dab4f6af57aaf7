// Stand-in: a renamed piece of play-services-measurement (a flag class whose flag is not in this tree, so it answers the unset value), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ValueSource implements Feature {
    @Override
    public boolean isEnabled() {
        return false;
    }

    public Object getValue() {
        return null;
    }
}
