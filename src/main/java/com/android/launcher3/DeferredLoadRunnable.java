/*
 * Runnable that may start a LoadItemTask on a thread pool for an item outside the desktop
 * container, then calls finishLoad on the target whether or not a task was started.
 */
package com.android.launcher3;

import java.util.Objects;

public final class DeferredLoadRunnable implements Runnable {
    public final LoadTarget target;
    public final LoadItem item;
    public final LoadInfo info;

    public DeferredLoadRunnable(LoadTarget loadTask, LoadItem loadList, LoadInfo taskInfo) {
        this.target = loadTask;
        this.item = loadList;
        this.info = taskInfo;
    }

    @Override
    public final void run() {
        LoadTarget target = this.target;
        LoadItem item = this.item;
        LoadInfo info = this.info;
        Objects.requireNonNull(target);
        if (item != null) {
            if (info.container > LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                int flags = info.flags;
                // The task starts when bit 0x1 is clear or bit 0x10 is set; a null item skips this
                // test entirely.
                if ((flags & 1) == 0 || (flags & 0x10) == 0x10) {
                    new LoadItemTask(target, item, info)
                            .executeOnExecutor(ActivityInfoUtils.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            }
        }
        // Reached on both paths, so the target hears back even when nothing was started.
        target.finishLoad(info);
    }
}
