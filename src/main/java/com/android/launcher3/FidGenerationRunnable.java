/*
 * Makes sure the installation entry kept by InstallationIdService has an id. Under a process-wide
 * lock and a file lock, it reads the stored entry, and if no id has been generated it creates one
 * and writes the entry back with status UNREGISTERED. The resulting entry is then published, and
 * an IdRefreshRunnable is queued on the service's executor.
 */
package com.android.launcher3;

public final class FidGenerationRunnable implements Runnable {
    public final InstallationIdService service;

    public FidGenerationRunnable(InstallationIdService service) {
        this.service = service;
    }

    @Override
    public void run() {
        InstallationIdService service = this.service;
        Object lock = InstallationIdService.LOCK;
        InstallationEntry entry;
        // The stored entry is read and rewritten under both the in-process and the file lock
        synchronized (InstallationIdService.LOCK) {
            AppContextHolder app = service.app;
            app.ensureActive();
            ProcessFileLock fileLock = ProcessFileLock.acquire(app.context, "generatefid.lock");
            // acquire may return null, hence the check in finally. The release runs there so that
            // a failed read or write does not leave the file lock held.
            try {
                entry = service.store.read();
                if (entry.isNotGenerated()) {
                    String id = service.createId(entry);
                    InstallationStore store = service.store;
                    InstallationEntryImpl.Builder builder = (InstallationEntryImpl.Builder) entry.toBuilder();
                    builder.id = id;
                    builder.setStatus(InstallationStore.Status.UNREGISTERED);
                    entry = builder.build();
                    store.write(entry);
                }
            } finally {
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }
        // Publishing and queuing the refresh happen after both locks are let go, using the entry
        // that was read or just written.
        service.publishEntry(entry);
        service.executor.execute(new IdRefreshRunnable(service, false));
    }
}
