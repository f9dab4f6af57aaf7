package com.android.launcher3;

import com.android.launcher3.folder.Folder;

/**
 * Closes the folder once it holds at most one item.
 */
public class FolderCleanupTask implements Runnable {

    public final Folder folder;

    public FolderCleanupTask(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void run() {
        // Also closes an empty folder, since the check is at most one item.
        if (folder.getItemCount() <= 1) {
            folder.close();
        }
    }
}
