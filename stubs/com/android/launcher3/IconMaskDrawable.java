// Stand-in: a backport of the platform's adaptive icon drawable (framework code, renamed in this tree):
// a background and a foreground layer, 50% larger than the bounds, cut to a mask path given in a
// 100 x 100 box. Only the members the app calls.
package com.android.launcher3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

public class IconMaskDrawable extends Drawable {
    /** The platform's mask getter, where it has one. */
    public static final Method maskMethod = findMaskMethod();

    public final LayerState layerState;
    private final Path mMaskSource;
    private final Path mMask = new Path();

    public IconMaskDrawable(Drawable background, Drawable foreground) {
        this(background, foreground, null);
    }

    /** The shape the icon is clipped to. */
    public Path getClipPath() {
        return getIconMask();
    }

    public IconMaskDrawable(Drawable background, Drawable foreground, Path mask) {
        layerState = new LayerState(background, foreground);
        // A null mask becomes an empty path here, so draw clips away the whole icon; the
        // platform's adaptive icon falls back to the device's icon mask instead.
        mMaskSource = mask == null ? new Path() : mask;
    }

    private static Method findMaskMethod() {
        try {
            return AdaptiveIconDrawable.class.getMethod("getIconMask");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static final class LayerState {
        public final ChildDrawable[] children;

        LayerState(Drawable background, Drawable foreground) {
            children = new ChildDrawable[]{new ChildDrawable(background), new ChildDrawable(foreground)};
        }
    }

    public static final class ChildDrawable {
        public final Drawable drawable;

        ChildDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public Drawable getBackground() {
        return layerState.children[0].drawable;
    }

    public Drawable getForeground() {
        return layerState.children[1].drawable;
    }

    /** The mask in the drawable's bounds. */
    public Path getIconMask() {
        return mMask;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Matrix m = new Matrix();
        m.setScale(bounds.width() / 100f, bounds.height() / 100f);
        m.postTranslate(bounds.left, bounds.top);
        mMaskSource.transform(m, mMask);
        int insetX = bounds.width() / 4;
        int insetY = bounds.height() / 4;
        for (ChildDrawable child : layerState.children) {
            if (child.drawable != null) {
                child.drawable.setBounds(bounds.left - insetX, bounds.top - insetY, bounds.right + insetX,
                        bounds.bottom + insetY);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mMask);
        for (ChildDrawable child : layerState.children) {
            if (child.drawable != null) child.drawable.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        for (ChildDrawable child : layerState.children) {
            if (child.drawable != null) child.drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (ChildDrawable child : layerState.children) {
            if (child.drawable != null) child.drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
