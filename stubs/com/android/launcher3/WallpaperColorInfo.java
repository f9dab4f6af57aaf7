// Stand-in for the launcher base's wallpaper colour info (host program, not in this repository): the
// colour hints of the system wallpaper.
package com.android.launcher3;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

public class WallpaperColorInfo {
    public final boolean supportsDarkText;
    /** The wallpaper's main color (black when unknown). */
    public final int color;
    private final boolean mIsDark;

    private WallpaperColorInfo(Context context) {
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        int hints = colors == null ? 0 : colors.getColorHints();
        supportsDarkText = (hints & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        mIsDark = (hints & WallpaperColors.HINT_SUPPORTS_DARK_THEME) != 0;
        color = colors == null ? 0xFF000000 : colors.getPrimaryColor().toArgb();
    }

    public static WallpaperColorInfo getInstance(Context context) {
        return new WallpaperColorInfo(context);
    }

    public boolean isDark() {
        return mIsDark;
    }
}
