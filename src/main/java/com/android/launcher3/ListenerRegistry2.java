/*
 * Shared listener set, reached through a volatile static instance.
 */
package com.android.launcher3;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry2 {
    public static volatile ListenerRegistry2 instance;
    public final Set<Listener> listeners = new HashSet<>();
}
