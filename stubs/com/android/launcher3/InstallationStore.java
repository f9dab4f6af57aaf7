// Stand-in: a renamed piece of firebase-installations (the persisted installation), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class InstallationStore {
    public enum Status {
        NOT_GENERATED,
        UNREGISTERED
    }

    /**
     * Kept in memory only; Firebase persists the entry to a JSON file.
     */
    private InstallationEntry entry = new InstallationEntryImpl(null, Status.NOT_GENERATED);

    public synchronized InstallationEntry read() {
        return entry;
    }

    public synchronized void write(InstallationEntry entry) {
        this.entry = entry;
    }
}
