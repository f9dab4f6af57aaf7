// Stand-in: a renamed piece of play-services-measurement (base of its components), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class ComponentBase {
    public final ComponentHost config;

    public ComponentBase(ComponentHost host) {
        this.config = host;
    }

    public Logger getLogger() {
        return config.logger;
    }

    public Prefs getPreferences() {
        return config.preferences;
    }
}
