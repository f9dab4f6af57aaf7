/*
 * Draws a pill-shaped search bar background and keeps its mic icon's visibility in step with a
 * preference. The background bitmap is built lazily in draw through createBitmap and cached in
 * cachedBitmap. It is then painted in three horizontal slices, so the rounded ends keep their
 * shape while a narrow middle strip stretches. setColor and the "qsb_new_style" preference drop
 * the cache so the next draw rebuilds it. Attaching registers a preference listener and an
 * observer on the secure "assistant" setting, and detaching removes both; subclasses supply the
 * width, column count, margin and style hooks used by onMeasure and onContentChanged.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

public abstract class BaseQsbView extends FrameLayout implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public View micIcon;
    /**
     * Read from the LauncherAppState singleton at construction; the cast throws ClassCastException
     * unless that instance is a ProjektLauncher.
     */
    public final ProjektLauncher launcher = (ProjektLauncher) LauncherAppState.getInstance().launcher;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared with drawSlice: drawBitmapSections sets the top and bottom edges once, and each
     * drawSlice call then sets only the left and right edges.
     */
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();

    /**
     * Null means the next draw rebuilds it from color and the current icon size.
     */
    public Bitmap cachedBitmap;
    /**
     * The default 0 has zero alpha, so until setColor is called createBitmap takes its
     * transparent-fill branch.
     */
    public int color = 0;

    public ContentChangeWatcher contentWatcher;

    public BaseQsbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQsbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created here, but its observer is registered only between attach and detach.
        contentWatcher = new ContentChangeWatcher(context, new ContentChangeHandler(this));
    }

    public abstract void updateBottomMargin();

    /**
     * The logic to compute the width of this QSB for supplied width of the container
     */
    public abstract int adjustWidth(int maxWidth);

    public abstract int getColumnCount();

    public abstract void applyStyle();

    /** The assistant setting changed (ContentChangeWatcher): the mic icon follows it. */
    public void onContentChanged() {
        applyStyle();
    }

    public final void drawSlice(Bitmap bitmap, Canvas canvas, int l, int r, float left, float right) {
        srcRect.left = l;
        srcRect.right = r;
        dstRect.left = left;
        dstRect.right = right;
        // When the wallpaper is dimmed, a mutable ARGB_8888 copy is drawn instead of the bitmap
        // itself, so each slice allocates a new bitmap.
        canvas.drawBitmap(launcher.getWallpaperDimmed() ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap, srcRect, dstRect, paint);
    }

    public Bitmap createBitmap(float dp, float strokesDp, int fillColor) {
        // Content height; the bitmap is requested at h + 20 by h, with a third argument of h/3
        // under the new style or else h/2 (h = 48 gives 16 or 24).
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        ShadowGenerator.Builder shadowGenerator = new ShadowGenerator.Builder(fillColor);
        shadowGenerator.shadowBlur = dp;
        shadowGenerator.keyShadowDistance = strokesDp;
        // Gives the ambient shadow the same alpha as the key shadow.
        shadowGenerator.ambientShadowAlpha = shadowGenerator.keyShadowAlpha;

        boolean newStyle = App.getStore().prefs.getBoolean("qsb_new_style", false);
        Bitmap bitmap = shadowGenerator.createBitmap(h + 20, h, h / (newStyle ? 3f : 2f));

        // The CLEAR pass erases whatever the generator painted inside bounds, so the translucent
        // fill is not blended over an opaque body. The radius h / 2 uses integer division, so h =
        // 47 gives 23.
        if (Color.alpha(fillColor) < 255) {
            // Draw transparent shape if bg color has alpha
            Canvas c = new Canvas(bitmap);
            Paint bgPaint = new Paint();
            bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            c.drawRoundRect(shadowGenerator.bounds, h / 2, h / 2, bgPaint);
            bgPaint.setXfermode(null);
            bgPaint.setColor(fillColor);
            c.drawRoundRect(shadowGenerator.bounds, h / 2, h / 2, bgPaint);
            // Detaches the canvas from the bitmap once drawing is done.
            c.setBitmap(null);
        }

        // On O and later with an undimmed wallpaper an immutable HARDWARE copy is returned;
        // otherwise the software bitmap is kept.
        return ActivityInfoUtils.isAtLeastO && !launcher.getWallpaperDimmed() ? bitmap.copy(Bitmap.Config.HARDWARE, false) : bitmap;
    }

    /**
     * Returns null when no assistant component is set. The colored preference is checked before
     * the original one, and monochrome is the fallback; within each style, three known packages
     * have their own drawable and any other package gets the default.
     */
    public Drawable getIconDrawable() {
        ComponentName cn = AssistantHelper.getAssistantComponent();
        if (cn == null) return null;

        String packageName = cn.getPackageName();
        LauncherPrefs prefs = App.getStore();

        int drawableId;
        if (prefs.shouldShowSearchBarColoredG()) {
            switch (packageName) {
                case "com.google.android.googlequicksearchbox":
                    drawableId = R.drawable.ic_qsb_gassistant_colored;
                    break;
                case "com.amazon.dee.app":
                    drawableId = R.drawable.ic_qsb_alexa_colored;
                    break;
                case "com.samsung.android.bixby.agent":
                    drawableId = R.drawable.ic_qsb_bixby_colored;
                    break;
                default:
                    drawableId = R.drawable.ic_qsb_assistant_default_colored;
                    break;
            }
        } else if (prefs.shouldShowOriginalGSearchBar()) {
            switch (packageName) {
                case "com.google.android.googlequicksearchbox":
                    drawableId = R.drawable.ic_qsb_gassistant_original;
                    break;
                case "com.amazon.dee.app":
                    drawableId = R.drawable.ic_qsb_alexa_original;
                    break;
                case "com.samsung.android.bixby.agent":
                    drawableId = R.drawable.ic_qsb_bixby_original;
                    break;
                default:
                    drawableId = R.drawable.ic_qsb_assistant_default_original;
                    break;
            }
        } else {
            switch (packageName) {
                case "com.google.android.googlequicksearchbox":
                    drawableId = R.drawable.ic_qsb_gassistant_monochrome;
                    break;
                case "com.amazon.dee.app":
                    drawableId = R.drawable.ic_qsb_alexa_monochrome;
                    break;
                case "com.samsung.android.bixby.agent":
                    drawableId = R.drawable.ic_qsb_bixby_monochrome;
                    break;
                default:
                    drawableId = R.drawable.ic_qsb_assistant_default_monochrome;
                    break;
            }
        }

        return getResources().getDrawable(drawableId, getContext().getTheme());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        App.getStore().registerPreferenceListener(this);
        // Watch for changes of the selected assistant app
        contentWatcher.resolver.registerContentObserver(Settings.Secure.getUriFor("assistant"), true,
                contentWatcher.observer);
        // Looks up the mic view on the first attach and matches its visibility to the current
        // preference.
        updateMicIcon();
    }

    @Override
    public void onDetachedFromWindow() {
        App.getStore().prefs.unregisterOnSharedPreferenceChangeListener(this);
        contentWatcher.resolver.unregisterContentObserver(contentWatcher.observer);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cachedBitmap == null) {
            // For example, an iconSize of 48 gives a shadow blur of 0.5 and a key shadow distance
            // of 1.0.
            float cornerRadius = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().iconSize;
            cachedBitmap = createBitmap(cornerRadius / 96.f, cornerRadius / 48.f, color);
        }
        drawBitmapSections(cachedBitmap, canvas);
        // The background is painted before super.draw, so the children appear on top of it.
        super.draw(canvas);
    }

    public void drawBitmapSections(Bitmap bitmap, Canvas canvas) {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();

        srcRect.top = 0;
        srcRect.bottom = bitmapH;

        // Centers the bitmap vertically on the content area; for example bitmapH 56 and h 48 place
        // the top 4 px above paddingTop.
        dstRect.top = getPaddingTop() - (bitmapH - h) / 2;
        dstRect.bottom = dstRect.top + bitmapH;

        // Half of any extra bitmap width beyond h + 20, which lets the shadow overhang the
        // padding. The division is done on ints before the result becomes a float, so an odd
        // difference is truncated.
        float offset = (bitmapW - (h + 20)) / 2;
        int cx = bitmapW / 2;
        // Left half of the bitmap is anchored at the left padding. For example, with bitmapW 68
        // and offset 0, source columns 0 to 34 go to paddingLeft through paddingLeft + 34.
        drawSlice(bitmap, canvas, 0, cx, getPaddingLeft() - offset, getPaddingLeft() - offset + cx);
        // The right half is anchored at the right padding edge.
        drawSlice(bitmap, canvas, cx, bitmapW, getWidth() - getPaddingRight() + offset - cx, getWidth() - getPaddingRight() + offset);
        // A 10 px strip around the bitmap center is stretched to fill the gap between the two
        // halves.
        drawSlice(bitmap, canvas, cx - 5, cx + 5, getPaddingLeft() - offset + cx, getWidth() - getPaddingRight() + offset - cx);
    }

    /**
     * Sets the fill color used for the QSB background.
     */
    public void setColor(int color) {
        // An unchanged color keeps the cached bitmap and skips the redraw.
        if (this.color != color) {
            this.color = color;
            cachedBitmap = null;
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs before any measurement, so the subclass margin is set on every measure pass.
        updateBottomMargin();
        DeviceProfile dp = launcher.getDeviceProfile();

        int effectiveWidth = adjustWidth(MeasureSpec.getSize(widthMeasureSpec));
        // Throws ArithmeticException if getColumnCount returns 0.
        int cellWidth = effectiveWidth / getColumnCount();
        int iconSize = Math.round(dp.iconSizePx * 0.92f);
        // Trims one cell's spacing around an icon from the width. For example, effectiveWidth
        // 1000, 5 columns and iconSizePx 100 give cellWidth 200 and iconSize 92, so the width is
        // the padding plus 1000 - 108 = 892.
        int width = getPaddingLeft() + (effectiveWidth - (cellWidth - iconSize)) + getPaddingRight();

        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));

        // Manually measure the children with lower width.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Children are measured against the original width spec, not the trimmed width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // Children no wider than an icon get equal side margins that center them in an
            // icon-sized slot; for example, a 48 px child with iconSize 92 gets 22 px on each
            // side. The margins stay on the layout params and take effect at layout.
            if (child.getMeasuredWidth() <= iconSize) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.leftMargin = lp.rightMargin =
                        (iconSize - child.getMeasuredWidth()) / 2;
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Clearing the preferences reports a null key (API 30 and later).
        if (key == null) return;
        // Keys other than these two are ignored.
        switch (key) {
            case "pref_show_search_bar_mic":
                updateMicIcon();
                break;
            case "qsb_new_style":
                if (cachedBitmap != null) {
                    // Dropping the cache makes the next draw rebuild the bitmap with the new
                    // style's divisor.
                    cachedBitmap = null;
                }
                invalidate();
                break;
        }
    }

    public void updateMicIcon() {
        if (micIcon == null) {
            // Requires a child with id mic_icon; without one, setOnClickListener throws
            // NullPointerException.
            micIcon = findViewById(R.id.mic_icon);
            micIcon.setOnClickListener(this);
        }
        // The mic is shown when the preference has never been set.
        micIcon.setVisibility(App.getStore().prefs.getBoolean("pref_show_search_bar_mic", true) ? VISIBLE : GONE);
    }
}
