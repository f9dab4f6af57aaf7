// Stand-in: a renamed piece of firebase-installations (a persisted installation entry), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class InstallationEntry {
    public abstract boolean isNotGenerated();

    public abstract InstallationEntryImpl.Builder toBuilder();
}
