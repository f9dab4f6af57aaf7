// Stand-in: the launcher base's pages of an open folder (host program, not in this repository).
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.PagedView;

public class FolderPagedView extends PagedView<View> {
    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CellLayout getPageAt(int index) {
        View page = getChildAt(index);
        return page instanceof CellLayout ? (CellLayout) page : null;
    }
}
