package com.android.launcher3;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;

/**
 * Runnable that gives the icon view of an AdaptiveIconLoader its mask path, marks it as masked,
 * sets a disabled color filter for disabled items, and then refreshes the view.
 */
public final class IconMaskRunnable implements Runnable {
    public final AdaptiveIconLoader target;

    public final Path path;

    public final ItemInfo itemInfo;

    public IconMaskRunnable(AdaptiveIconLoader target, Path path, ItemInfo itemInfo) {
        this.target = target;
        this.path = path;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void run() {
        AdaptiveIconLoader iconLabels = target;
        Path path = this.path;
        ItemInfo itemInfo = this.itemInfo;
        IconView icon = iconLabels.iconView;
        icon.maskPath = path;
        icon.hasMask = true;
        if (itemInfo.isDisabled()) {
            // A drawable with no bitmap is enough here, because only its disabled color filter is
            // read. The cast assumes that filter is a ColorMatrixColorFilter.
            FastBitmapDrawable d = new FastBitmapDrawable(null, 0);
            d.setIsDisabled(true);
            icon.disabledFilter = (ColorMatrixColorFilter) d.getColorFilter();
        }
        icon.refresh();
    }
}
