/*
 * An item decoration that does its checks on each draw pass. onDraw returns early unless the
 * recycler uses a SectionAdapter and a GridLayoutManager, and then walks every section in the
 * indexer's section model.
 */
package com.android.launcher3;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Objects;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    public final Calendar calendar = CalendarUtils.getInstance();
    public final Calendar tempCalendar = CalendarUtils.getInstance();

    public final AppsSectionIndexer sectionIndexer;

    public SectionHeaderDecoration(AppsSectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // instanceof is false for null, so a recycler with no adapter or no layout manager also
        // returns here.
        if (!(parent.getAdapter() instanceof SectionAdapter) ||
                !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        SectionAdapter adapter = (SectionAdapter) parent.getAdapter();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        // Only verifies that every section is present; nothing is drawn.
        for (Section section : sectionIndexer.sectionModel.getSectionList()) {
            // A null entry throws NullPointerException out of onDraw, during drawing.
            Objects.requireNonNull(section);
        }
    }
}
