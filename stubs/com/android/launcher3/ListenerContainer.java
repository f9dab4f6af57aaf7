// Stand-in: a renamed piece of play-services-base (ListenerHolder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class ListenerContainer {
    public Object listener;
    public Key<?> key;

    public static final class Key<L> {
    }
}
