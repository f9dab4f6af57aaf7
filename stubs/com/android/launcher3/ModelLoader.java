// Stand-in for the launcher base's model loader (host program, not in this repository).
package com.android.launcher3;

public class ModelLoader {
    private final LauncherModel model;

    ModelLoader(LauncherModel model) {
        this.model = model;
    }

    /** Drops what was loaded; -1 reloads every page. */
    public void forceReload(int page) {
        // The page is ignored in this stub; every call reloads all the apps.
        model.loadApps();
    }
}
