// Stand-in: a renamed piece of androidx.recyclerview (the vertical helper that OrientationHelper creates; its
// methods follow the names OrientationHelper gives them), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalHelper extends OrientationHelper {
    public VerticalHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    static RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public int getDecoratedEnd(View view) {
        return layoutManager.getDecoratedBottom(view) + params(view).bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        return layoutManager.getDecoratedTop(view) - params(view).topMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        return layoutManager.getDecoratedMeasuredHeight(view) + getDecoratedMargin(view);
    }

    @Override
    public int getMode() {
        return layoutManager.getHeightMode();
    }

    @Override
    public int getStartAfterPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getEndAfterPadding() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        return layoutManager.getDecoratedMeasuredWidth(view) + getDecoratedMarginInOther(view);
    }

    @Override
    public int getStart() {
        return 0;
    }

    @Override
    public int getDecoratedMarginInOther(View view) {
        return params(view).leftMargin + params(view).rightMargin;
    }

    @Override
    public int getEnd() {
        return layoutManager.getHeight();
    }

    @Override
    public int getDecoratedMargin(View view) {
        return params(view).topMargin + params(view).bottomMargin;
    }

    @Override
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenVertical(amount);
    }

    @Override
    public int getClientSize() {
        return getTotalSpace();
    }

    @Override
    public int getTotalSpace() {
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }
}
