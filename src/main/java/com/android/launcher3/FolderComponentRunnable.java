/*
 * Deferred task that passes the stored component, together with the listener's folderInfo, to
 * DrawerFolderUtils.handleComponent. folderInfo is read when run executes, not at construction, so
 * it reflects the listener's state at that moment.
 */
package com.android.launcher3;

import android.content.ComponentName;

public final class FolderComponentRunnable implements Runnable {
    public final FolderClickListener folder;
    public final ComponentName component;

    public FolderComponentRunnable(FolderClickListener folder, ComponentName component) {
        this.folder = folder;
        this.component = component;
    }

    @Override
    public final void run() {
        FolderClickListener folder = this.folder;
        ComponentName component = this.component;

        DrawerFolderUtils.handleComponent(folder.folderInfo, component);
    }
}
