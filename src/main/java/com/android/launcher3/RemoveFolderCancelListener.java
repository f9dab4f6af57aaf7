/*
 * Dialog button handler that asks the fragment's folder adapter to rebind the swiped row, drawing
 * it back in place. No folder data changes.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

/** Cancels the swipe: the row slides back. */
public final class RemoveFolderCancelListener implements DialogInterface.OnClickListener {
    public final DrawerFolderFragment fragment;
    public final RecyclerView.ViewHolder viewHolder;

    public RemoveFolderCancelListener(DrawerFolderFragment fragment, RecyclerView.ViewHolder viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is read when the button is clicked, so the row is found even if positions
        // moved after the swipe.
        fragment.folderAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
    }
}
