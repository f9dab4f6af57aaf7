/*
 * Static wallpaper helpers: whether a live wallpaper is active, whether external-storage read
 * permission is granted, a bitmap of the current wallpaper, and its palette colours sorted by hue.
 * getWallpaperPalette builds on getWallpaperBitmap, and both return null when the permission is
 * missing. The palette path samples the bitmap with AndroidX Palette, sorts a copy of the swatches
 * by HSL hue and returns their RGB values as an int array.
 */
package com.android.launcher3;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;

public final class WallpaperUtilsKt {
    public static final boolean isWallpaperSet(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(wallpaperManager, "wallpaperManager");
        // getWallpaperInfo is non-null only for a live wallpaper, so a static image wallpaper
        // makes this return false.
        return wallpaperManager.getWallpaperInfo() != null;
    }

    public static final boolean hasStoragePermission() {
        // 0 is PackageManager.PERMISSION_GRANTED; the check uses the app-wide context, not a
        // caller's.
        return ContextCompat.checkSelfPermission(App.Companion.getApp(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    public static final int[] getWallpaperPalette(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!hasStoragePermission()) {
            return null;
        }
        Bitmap background = getWallpaperBitmap(context);
        // A missing or recycled bitmap can't be sampled, so both cases fall through to the final
        // null.
        if (background != null && !background.isRecycled()) {
            Palette palette;
            try {
                Palette.Builder builder = new Palette.Builder(background);
                // At most 17 colours are extracted; the swatch list may hold fewer.
                builder.maximumColorCount(17);
                palette = builder.generate();
            } catch (IllegalArgumentException e) {
                return null;
            }
            Intrinsics.checkNotNullExpressionValue(palette, "if (background != null &\u2026    return null\n        }");
            List swatches = palette.getSwatches();
            Intrinsics.checkNotNullExpressionValue(swatches, "palette.swatches");
            // The sort below works on this copy, leaving the palette's own swatch list in its
            // original order.
            List sorted = new ArrayList(swatches);
            ArrayList sortedList = (ArrayList) sorted;
            // Lists of 0 or 1 swatches are already in order.
            if (sortedList.size() > 1) {
                // Order the swatches by hue
                Collections.sort(sorted, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        Palette.Swatch a = (Palette.Swatch) first;
                        float[] hslA = new float[3];
                        Intrinsics.checkNotNullExpressionValue(a, "");
                        ColorUtils.colorToHSL(a.getRgb(), hslA);
                        Float hueA = hslA[0];
                        Palette.Swatch b = (Palette.Swatch) second;
                        float[] hslB = new float[3];
                        Intrinsics.checkNotNullExpressionValue(b, "");
                        ColorUtils.colorToHSL(b.getRgb(), hslB);
                        return Float.compare(hueA, hslB[0]);
                    }
                });
            }
            // One RGB int per swatch in hue order; the array is empty if the palette found no
            // swatches.
            int[] colors = new int[sortedList.size()];
            int index = 0;
            for (Object item : sortedList) {
                int nextIndex = index + 1;
                // Guard from Kotlin's indexed loop; it throws only if the running index overflowed
                // to a negative value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Palette.Swatch swatch = (Palette.Swatch) item;
                Intrinsics.checkNotNullExpressionValue(swatch, "swatch");
                colors[index] = swatch.getRgb();
                index = nextIndex;
            }
            return colors;
        }
        return null;
    }

    public static final Bitmap getWallpaperBitmap(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!hasStoragePermission()) {
            return null;
        }
        WallpaperManager wm = WallpaperManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(wm, "wallpaperManager");
        // A live wallpaper supplies its thumbnail; otherwise the static wallpaper drawable is
        // used.
        WallpaperInfo wInfo = wm.getWallpaperInfo();
        Drawable wallpaperDrawable;
        if ((wInfo != null ? 1 : 0) != 0) {
            Intrinsics.checkNotNull(wInfo);
            wallpaperDrawable = wInfo.loadThumbnail(context.getPackageManager());
        } else {
            wallpaperDrawable = wm.getDrawable();
        }
        // Rasterised at the drawable's intrinsic width and height; a null drawable yields null.
        return wallpaperDrawable == null ? null : DrawableKt.toBitmap(wallpaperDrawable,
                wallpaperDrawable.getIntrinsicWidth(), wallpaperDrawable.getIntrinsicHeight(), null);
    }
}
