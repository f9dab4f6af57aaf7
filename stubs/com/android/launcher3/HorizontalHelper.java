// Stand-in: a renamed piece of androidx.recyclerview (the horizontal helper that OrientationHelper creates; its
// methods follow the names OrientationHelper gives them), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalHelper extends OrientationHelper {
    public HorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    static RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public int getDecoratedEnd(View view) {
        return layoutManager.getDecoratedRight(view) + params(view).rightMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        return layoutManager.getDecoratedLeft(view) - params(view).leftMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        return layoutManager.getDecoratedMeasuredWidth(view) + getDecoratedMargin(view);
    }

    @Override
    public int getMode() {
        return layoutManager.getWidthMode();
    }

    @Override
    public int getStartAfterPadding() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public int getEndAfterPadding() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        return layoutManager.getDecoratedMeasuredHeight(view) + getDecoratedMarginInOther(view);
    }

    @Override
    public int getStart() {
        return 0;
    }

    @Override
    public int getDecoratedMarginInOther(View view) {
        return params(view).topMargin + params(view).bottomMargin;
    }

    @Override
    public int getEnd() {
        return layoutManager.getWidth();
    }

    @Override
    public int getDecoratedMargin(View view) {
        return params(view).leftMargin + params(view).rightMargin;
    }

    @Override
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenHorizontal(amount);
    }

    @Override
    public int getClientSize() {
        return getTotalSpace();
    }

    @Override
    public int getTotalSpace() {
        return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
    }
}
