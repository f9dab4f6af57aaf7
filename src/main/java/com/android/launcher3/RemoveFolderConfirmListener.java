/*
 * Dialog button handler that deletes the swiped folder. It drops the entry at the holder's current
 * position from the fragment's folders list, saves, tells the adapter about the removal, then
 * refreshes the folders.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

/** Confirms the swipe: the folder leaves the list and the store. */
public final class RemoveFolderConfirmListener implements DialogInterface.OnClickListener {
    public final DrawerFolderFragment fragment;
    public final RecyclerView.ViewHolder viewHolder;

    public RemoveFolderConfirmListener(DrawerFolderFragment fragment, RecyclerView.ViewHolder viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int position = viewHolder.getAdapterPosition();
        // A negative position (NO_POSITION, the holder no longer bound) leaves both the list and
        // the adapter untouched.
        if (position < 0) return;
        // The list shrinks before notifyItemRemoved, so the adapter's item count already matches
        // when it is told.
        fragment.folders.remove(position);
        fragment.saveFolders(null);
        fragment.folderAdapter.notifyItemRemoved(position);
        fragment.refreshFolders();
    }
}
