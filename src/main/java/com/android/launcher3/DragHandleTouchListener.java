/*
 * A touch listener on a row's drag handle that asks the adapter to drag that row's holder as soon
 * as a finger goes down.
 */
package com.android.launcher3;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/** Touching a row's handle starts dragging the row. */
public final class DragHandleTouchListener implements View.OnTouchListener {
    public final OverviewCustomizationFragment.OverviewAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DragHandleTouchListener(OverviewCustomizationFragment.OverviewAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.startDrag(holder);
        }
        // Only ACTION_DOWN starts a drag. Returning false leaves the event unconsumed, so the
        // view's own touch handling still runs.
        return false;
    }
}
