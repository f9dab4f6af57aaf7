/*
 * Runnable that deletes one entry from a backup adapter's list and then tells the adapter to
 * refresh.
 */
package com.android.launcher3;

import projekt.launcher.activities.backupreset.BackupResetActivity;

/**
 * Removes the backup at the given position and refreshes the host.
 */
public final class RemoveItemTask implements Runnable {

    public final BackupResetActivity.BackupAdapter owner;
    public final int position;

    public RemoveItemTask(final BackupResetActivity.BackupAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.getBackups().remove(position);
        // The whole data set is reported as changed, not just the removed row.
        owner.notifyDataSetChanged();
    }
}
