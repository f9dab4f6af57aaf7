// Stand-in: the launcher base's drawer scrim (ScrimView; host program, not in this repository): the
// colour sheet that rises with the app drawer. progress 1 = drawer closed, 0 = drawer open. Only the
// members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import projekt.launcher.R;

public class BaseScrimView extends FrameLayout implements Insettable, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Launcher mLauncher;
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path dockPath = new Path();
    public final Path dockClipPath = new Path();
    public float progress = 1f;
    public float scrimTop;
    /** The drawer's colour blends in from closed (1) to open (0). */
    public float blendStart = 1f;
    public float blendEnd = 0f;
    public int cornerRadius;
    public boolean isFullScreen;
    public boolean isLaidOut;
    /** The drawer colour with its full alpha; scrimAlpha is that alpha. */
    public int customScrimColor;
    public int scrimAlpha;
    /** The colour drawn now: the drawer colour faded by the progress. */
    public int scrimColor;
    public int dockColor;
    public int backgroundColor;
    /** The dock glow's gap to the sheet and its base offset (glow subclasses). */
    public float surfaceGap;
    public float glowBaseOffset;

    public BaseScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.shelf_surface_radius);
        setWillNotDraw(false);
        updateColors();
    }

    public void updateColors() {
        customScrimColor = Themes.getAttrColor(getContext(), R.attr.allAppsScrimColor);
        scrimAlpha = Color.alpha(customScrimColor);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            onProgressChanged();
            invalidate();
        }
    }

    public void onProgressChanged() {
        scrimTop = progress * getHeight();
        backgroundColor = customScrimColor;
        scrimColor = ColorUtils.setAlphaComponent(customScrimColor, Math.round(scrimAlpha * (1 - Math.max(0f, Math.min(progress, 1f)))));
        updateGlowProgress();
    }

    public void updateGlowProgress() {
    }

    public void updateGlowStyle() {
    }

    public void updateGlowColors() {
    }

    @Override
    public void applyInsets(Rect insets) {
        onInsetsChanged(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        onInsetsChanged(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return super.onApplyWindowInsets(insets);
    }

    public void onInsetsChanged(Rect insets) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        isLaidOut = true;
        mLauncher.stateManager.progressRange = bottom - top;
        onProgressChanged();
        updateGlowStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawScrim(canvas);
    }

    public void drawScrim(Canvas canvas) {
        if (Color.alpha(scrimColor) != 0) {
            scrimPaint.setColor(scrimColor);
            canvas.drawRect(0, scrimTop, getWidth(), getHeight(), scrimPaint);
        }
        drawContent(canvas);
    }

    /** The base draws its drag handle here; the stand-in has none. */
    public void drawContent(Canvas canvas) {
    }
}
