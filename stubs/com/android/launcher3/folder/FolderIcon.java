// Stand-in: the launcher base's folder icon view (host program, not in this repository).
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FolderIcon extends FrameLayout {
    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
