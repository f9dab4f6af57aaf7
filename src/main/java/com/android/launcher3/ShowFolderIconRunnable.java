/*
 * Makes the given view visible again, along with its folder_icon_name child when that child
 * exists, so the caller can post it to run later.
 */
package com.android.launcher3;

import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.DragLayer;

import java.util.List;

import projekt.launcher.R;

public final class ShowFolderIconRunnable implements Runnable {
    public final View view;

    public ShowFolderIconRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        View view2 = this.view;

        List<Rect> rects = DragLayer.tempRects;

        view2.setVisibility(View.VISIBLE);
        View view3 = view2.findViewById(R.id.folder_icon_name);
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
    }
}
