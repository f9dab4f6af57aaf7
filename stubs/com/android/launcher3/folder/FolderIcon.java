// Stand-in: the launcher base's folder icon view (host program, not in this repository).
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FolderIcon extends FrameLayout {
    /** The folder's label under its icon. */
    public final TextView mFolderName;
    /** Drawn as the plain folder preview even when a custom icon is set. */
    public boolean usingDefaultIcon;

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFolderName = new TextView(context);
        addView(mFolderName);
    }
}
