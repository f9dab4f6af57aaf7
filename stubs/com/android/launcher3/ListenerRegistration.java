// Stand-in: a renamed piece of play-services-base (a registered listener's register and unregister calls), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.Feature;

public final class ListenerRegistration {
    public Register register;
    public Object unregister;

    public static final class Register {
        public boolean ready;
        public Feature[] features;
        public ListenerContainer container;
    }
}
