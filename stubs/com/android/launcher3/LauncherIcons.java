// Stand-in for the launcher base's icon bitmap maker (host program, not in this repository): draws
// icons into bitmaps of the grid's icon size, masked by the icon shape (IconShape) where asked.
// Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.graphics.PathParser;

public class LauncherIcons {
    public final Context context;
    public final int iconBitmapSize;

    private LauncherIcons(Context context) {
        this.context = context;
        // A fixed 48 dp here, unlike the base, which takes the icon bitmap size from the invariant
        // device profile.
        iconBitmapSize = Math.round(48f * context.getResources().getDisplayMetrics().density);
    }

    public static LauncherIcons obtain(Context context) {
        // A new object every call, unlike the base, which hands out pooled instances that
        // recycle() returns to the pool.
        return new LauncherIcons(context.getApplicationContext());
    }

    public void recycle() {
    }

    public IconNormalizer getNormalizer() {
        return IconNormalizer.getInstance(context);
    }

    /** The drawable as a bitmap of the icon size. */
    public Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                && ((BitmapDrawable) drawable).getBitmap().getWidth() == iconBitmapSize) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(iconBitmapSize, iconBitmapSize, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            android.graphics.Rect old = new android.graphics.Rect(drawable.getBounds());
            drawable.setBounds(0, 0, iconBitmapSize, iconBitmapSize);
            drawable.draw(canvas);
            drawable.setBounds(old);
        }
        return bitmap;
    }

    /** The drawable an icon view shows for [icon] (drawn as it is; the shape is applied in the bitmap). */
    public Drawable createIconDrawable(Drawable icon) {
        return icon;
    }

    /** The icon as a bitmap, cut to the icon shape when [masked]. */
    public Bitmap createBadgedIconBitmap(Drawable icon, boolean onDesktop, boolean masked) {
        Bitmap bitmap = toBitmap(icon);
        return masked ? getMaskedBitmap(bitmap, onDesktop, true) : bitmap;
    }

    public Bitmap loadIconBitmap(Bitmap icon, boolean onDesktop, boolean masked) {
        return createBadgedIconBitmap(new BitmapDrawable(context.getResources(), icon), onDesktop, masked);
    }

    /** The bitmap cut to the icon shape (pref_override_icon_shape; a circle when none is set). */
    public Bitmap getMaskedBitmap(Bitmap bitmap, boolean onDesktop, boolean masked) {
        if (!masked || bitmap == null) return bitmap;
        int size = iconBitmapSize;
        Path shape = getShapePath(size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(shape, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, size, size), paint);
        return out;
    }

    private static Path getShapePath(int size) {
        String data = IconShape.getShapePath();
        Path path = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                path = PathParser.createPathFromPathData(data);
            } catch (RuntimeException e) {
                path = null;
            }
        }
        if (path == null) {
            path = new Path();
            path.addCircle(50, 50, 50, Path.Direction.CW);
        }
        Matrix m = new Matrix();
        m.setScale(size / 100f, size / 100f);
        path.transform(m);
        return path;
    }

    /** The shortcut's own icon at the icon size, and its color. */
    public BitmapInfo createShortcutIcon(ShortcutInfoCompat shortcut, boolean badged) {
        // The badged flag is ignored here, unlike the base, which draws the app's icon as a badge
        // on the shortcut icon when it is true.
        android.content.pm.LauncherApps apps = context.getSystemService(android.content.pm.LauncherApps.class);
        Drawable icon = null;
        try {
            icon = apps.getShortcutIconDrawable(shortcut.shortcutInfo, context.getResources().getDisplayMetrics().densityDpi);
        } catch (SecurityException | IllegalStateException e) {
            icon = null;
        }
        Bitmap bitmap = toBitmap(icon);
        return new BitmapInfo(bitmap, AdUtilsKt.extractColor(bitmap, 20));
    }

    public IconInfo loadIcon(ShortcutInfoCompat shortcut, boolean badged, BitmapSource fallback) {
        BitmapInfo info = createShortcutIcon(shortcut, badged);
        return new IconInfo(info.icon, info.color);
    }

    /** Nothing is kept between icons here. */
    public void flushCache() {
        recycle();
    }

    public Bitmap createIconBitmap(Drawable icon, int iconColor) {
        return toBitmap(icon);
    }

    /** The drawable as a bitmap of the icon size, scaled to fit. */
    public Bitmap createScaledBitmap(Drawable icon, int flags) {
        return toBitmap(icon);
    }

    /** Draws icons with their shadow. */
    public ShadowGenerator getBitmapPainter() {
        return new ShadowGenerator();
    }

    /** Draws the badge small in the bottom right corner of the icon. */
    public void drawIcon(Canvas canvas, Drawable badge) {
        int size = iconBitmapSize;
        badge.setBounds(size / 2, size / 2, size, size);
        badge.draw(canvas);
    }

    /** The shortcut's icon, as an icon to apply to an item (fallback: its current bitmap). */
    public BitmapWithColor createShortcutIcon(ShortcutInfoCompat shortcut, boolean badged, BitmapSource fallback) {
        return BitmapWithColor.fromBitmap(createShortcutIcon(shortcut, badged).icon);
    }
}
