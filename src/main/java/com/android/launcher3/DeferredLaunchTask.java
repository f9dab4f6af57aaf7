/*
 * Runnable that prepares the host's info object and then hands the record and callback to it. It
 * takes the initial path when the record's host has no current value and the update path
 * otherwise.
 */
package com.android.launcher3;

public final class DeferredLaunchTask implements Runnable {
    public final DataSource host;
    public final RecordInfo info;
    public final ConfigParcel callback;

    public DeferredLaunchTask(DataSource host, RecordInfo info, ConfigParcel callback) {
        this.host = host;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public final void run() {
        host.info.prepare();
        if (this.info.host.getCurrent() == null) {
            host.info.applyInitial(info, callback);
        } else {
            host.info.applyUpdate(info, callback);
        }
    }
}
