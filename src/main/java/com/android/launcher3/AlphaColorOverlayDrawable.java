/*
 * Tracks an animation progress and paints a full-canvas tint whose strength follows that progress.
 * Each progress change recomputes overlayColor from the base color, and draw fills the canvas with
 * it only once progress is above zero. getGradientAlpha separately reads an alpha from resources
 * unless a stored glow opacity replaces it.
 */
package com.android.launcher3;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.graphics.ColorUtils;

import projekt.launcher.App;
import projekt.launcher.R;

public class AlphaColorOverlayDrawable extends ViewProgressHolder {
    public static final int TRANSPARENT = Color.TRANSPARENT;
    public final int baseColor;
    public final Interpolator interpolator;
    public int overlayColor;

    public static int getGradientAlpha(Resources resources) {
        int alpha = resources.getInteger(R.integer.extracted_color_gradient_alpha);

        // A stored percentage overrides the resource value, scaled to 0..255
        final int gradientAlpha = App.getStore().getGlowOpacity();
        if (gradientAlpha != -1) {
            // For example, 50 becomes 127.5, which the int cast truncates to 127, and 100 gives
            // exactly 255.
            double reductionAlphaDimen = gradientAlpha * 2.55;
            alpha = (int) reductionAlphaDimen;
        }

        return alpha;
    }

    public AlphaColorOverlayDrawable(View view, int i, Interpolator interpolator) {
        super(view);
        this.baseColor = i;
        this.interpolator = interpolator;
    }

    @Override
    public void draw(Canvas canvas, int i, int i2) {
        // At zero progress nothing is painted, even if overlayColor still holds an earlier value.
        if (this.progress > 0.0f) {
            canvas.drawColor(this.overlayColor);
        }
    }

    @Override
    public void onProgressChanged() {
        // Keeps the base RGB and scales the base color's own alpha by the interpolated progress;
        // base alpha 200 with interpolation 0.5 gives alpha 100.
        this.overlayColor = ColorUtils.setAlphaComponent(this.baseColor, Math.round(((float) Color.alpha(this.baseColor)) * this.interpolator.getInterpolation(this.progress)));
    }
}
