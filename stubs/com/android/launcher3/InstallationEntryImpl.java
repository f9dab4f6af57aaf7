// Stand-in: a renamed piece of firebase-installations (the value class of a persisted installation entry), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class InstallationEntryImpl extends InstallationEntry {
    public final String id;
    public final InstallationStore.Status status;

    public InstallationEntryImpl(String id, InstallationStore.Status status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public boolean isNotGenerated() {
        return status == InstallationStore.Status.NOT_GENERATED;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.status = status;
        return builder;
    }

    public static final class Builder {
        public String id;
        public InstallationStore.Status status;

        public Builder setStatus(InstallationStore.Status status) {
            this.status = status;
            return this;
        }

        public InstallationEntry build() {
            // Firebase's builder throws if the status was never set; this one does not.
            return new InstallationEntryImpl(id, status);
        }
    }
}
