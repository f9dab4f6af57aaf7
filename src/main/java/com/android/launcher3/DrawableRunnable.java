/*
 * Applies a prepared outline path and icon settings to the icon view of an AdaptiveIconLoader when
 * run, then makes that view refresh so it redraws with them.
 */
package com.android.launcher3;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public final class DrawableRunnable implements Runnable {
    public final Drawable drawable;
    public final AdaptiveIconLoader holder;
    public final ItemInfo itemInfo;
    public final Path path;

    public DrawableRunnable(AdaptiveIconLoader holder, Path path, Drawable drawable, ItemInfo itemInfo) {
        this.holder = holder;
        this.path = path;
        this.drawable = drawable;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void run() {
        AdaptiveIconLoader holder = this.holder;
        Path path = this.path;
        Drawable drawable = this.drawable;
        ItemInfo itemInfo = this.itemInfo;
        IconView iconView = holder.iconView;
        iconView.path = path;
        // Any drawable that is not a FolderIconDrawable marks the view as showing a plain icon.
        iconView.plainIcon = !(drawable instanceof FolderIconDrawable);
        // A disabled item gets its color filter from a throwaway FastBitmapDrawable set to
        // disabled, and the cast assumes that filter is a ColorMatrixColorFilter; an enabled item
        // keeps whatever filter the view already had.
        if (itemInfo.isDisabled()) {
            FastBitmapDrawable fastBitmapDrawable = new FastBitmapDrawable(null, 0);
            fastBitmapDrawable.setIsDisabled(true);
            holder.iconView.disabledColorFilter = (ColorMatrixColorFilter) fastBitmapDrawable.getColorFilter();
        }
        // Refresh comes last so it sees the path, plain flag and filter set above.
        holder.iconView.refresh();
    }
}
