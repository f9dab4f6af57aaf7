// Stand-in: a grid type of an unplaced library piece (MathUtils.collectIfInRange), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface Grid {
    boolean isInRange(int position, int distance);

    Grid getCell(int position);

    Grid toItem(CellInfo info);
}
