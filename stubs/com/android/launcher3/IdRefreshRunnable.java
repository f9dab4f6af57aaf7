// Stand-in: a renamed piece of firebase-installations (the job that refreshes an installation), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class IdRefreshRunnable implements Runnable {
    public final InstallationIdService service;
    public final boolean forceRefresh;

    public IdRefreshRunnable(InstallationIdService service, boolean forceRefresh) {
        this.service = service;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        // Ignores forceRefresh; Firebase's job also generates and registers the id.
        service.publishEntry(service.store.read());
    }
}
