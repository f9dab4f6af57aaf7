// Stand-in: the launcher base's cell geometry of a folder icon as the folder animation reads it (host
// program, not in this repository): the icon's cell size and where its preview starts in it.
package com.android.launcher3;

import android.view.View;

public class AnimatorOwner {
    public final View cell;
    public final int cellGap = 0;
    public final float density;

    public AnimatorOwner(View cell) {
        this.cell = cell;
        density = cell.getResources().getDisplayMetrics().density;
    }

    public int getCellWidth() {
        return cell.getWidth();
    }

    public int getCellLeft() {
        return cell.getPaddingLeft();
    }

    public int getCellTop() {
        return cell.getPaddingTop();
    }
}
