/*
 * Static shared state: an enabled flag that starts true, pending package names kept in natural
 * string order, and a nullable completion listener.
 */
package com.android.launcher3;

import java.util.Set;
import java.util.TreeSet;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;

public class SesameIntegration {
    public static boolean enabled = true;
    public static final Set<String> pendingPackages = new TreeSet<>();
    public static IntegrationOnComplete onCompleteListener = null;
}
