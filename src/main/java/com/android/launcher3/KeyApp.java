/*
 * Only constants: the key app's package and its service action, which is the package with
 * ".action.KEY_SERVICE" appended.
 */
package com.android.launcher3;

/**
 * The plus key app: the separate app whose installation unlocks plus, and the action of its key
 * service. Their values are not in the first commit's code; these name the key app by its role.
 */
public final class KeyApp {
    public static final String PACKAGE_NAME = "projekt.launcher.key";
    public static final String ACTION = PACKAGE_NAME + ".action.KEY_SERVICE";

    private KeyApp() {
    }
}
