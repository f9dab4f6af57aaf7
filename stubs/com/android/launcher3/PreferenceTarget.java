// Stand-in: a renamed piece of play-services-measurement (the component that applies the enabled setting), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface PreferenceTarget {
    void applyEnabled(Boolean enabled, boolean persist);
}
