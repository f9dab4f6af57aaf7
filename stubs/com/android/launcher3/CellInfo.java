// Stand-in: a cell type of an unplaced library piece (MathUtils.collectIfInRange), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface CellInfo {
    int getPosition();
}
