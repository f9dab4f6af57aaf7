// Stand-in for the launcher base's folder adaptive icon (host program, not in this repository): a
// folder drawn as an adaptive icon, its preview as the foreground and the badge (iconDrawable) on top.
package com.android.launcher3;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public class FolderIconDrawable extends AdaptiveIconDrawable {
    /** The size (px) of the preview the drag view draws. */
    public static final int DEFAULT_SIZE = 192;
    public final Drawable iconDrawable;

    public FolderIconDrawable(Drawable background, Drawable foreground, Drawable badge) {
        super(background, foreground);
        iconDrawable = badge;
    }
}
