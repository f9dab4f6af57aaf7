/*
 * Draws the glow in two pieces with one shared paint: a fading strip stretched from a precomputed
 * alpha bitmap, and a solid rectangle beneath it. The constructor builds the strip, loads the
 * preference values and subscribes to changes. Measuring and any relevant preference change
 * rebuild the radial shader on the paint, and onDraw places the strip and sets the alpha from
 * progress.
 */
package projekt.launcher.views;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.AlphaColorOverlayDrawable;
import com.android.launcher3.Insettable;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherPrefs;
import com.android.launcher3.MathHelper;

import projekt.launcher.App;

/**
 * Draws a glow rising from the bottom of the view, driven by the current progress and
 * the glow preferences.
 */
public class PassiveGlowView extends View
        implements Insettable, SharedPreferences.OnSharedPreferenceChangeListener {

    private static final float START_VALUE = 1.05f;
    public final int glowLength;
    public final float baseAlpha;
    public final Bitmap glowBitmap;
    public final Paint paint = new Paint();
    public final RectF topRect = new RectF();
    public final RectF bottomRect = new RectF();
    public final TimeInterpolator interpolator = new AccelerateInterpolator();
    public final int glowWidth;
    public boolean enabled;
    public int topColor;
    public int bottomColor;
    public float opacity;
    public int glowColor;
    public float progress;
    public int width, height;
    public boolean useSecondaryColor = !ActivityInfoUtils.isSupported;

    public PassiveGlowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Launcher activityContext = Launcher.getLauncher(context);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Strip size is 500 dp by 2 dp; drawBitmap stretches it to the view width, so only its
        // vertical fade matters.
        glowLength = ActivityInfoUtils.dpToPx(500f, displayMetrics);
        glowWidth = ActivityInfoUtils.dpToPx(2f, displayMetrics);

        // Initialize the bitmap
        Bitmap bitmap = Bitmap.createBitmap(glowWidth, glowLength, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.DITHER_FLAG);
        // Alpha runs from 0 at the top to 0xF2 at 80% of the length, and is fully opaque at the
        // bottom.
        paint.setShader(new LinearGradient(
            0, 0,
            0, glowLength,
            new int[] { 0x00FFFFFF, ColorUtils.setAlphaComponent(Color.WHITE, 0xF2), Color.WHITE },
            new float[] { 0f, 0.8f, 1f },
            Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, glowWidth, glowLength, paint);

        glowBitmap = bitmap;
        // Minimum alpha placed under the interpolated progress: 0 on tablets and 100 elsewhere.
        baseAlpha = activityContext.getDeviceProfile().isTablet() ? 0f : 100f;

        loadPreferences();
        App.getStore().registerPreferenceListener(this);
    }

    @Override
    public void applyInsets(Rect rect) {

    }

    public final void updateGradient() {
        float x = width * 0.5f;
        float y = height * START_VALUE;
        float r = Math.max(height, width) * START_VALUE;

        // Fraction of the radius that lies between the centre and the bottom edge. For a 1080x2000
        // view, r is 2100 and endStop is 100/2100, about 0.048.
        float endStop = (r - height) / r;

        int midColor = ColorUtils.compositeColors(glowColor, topColor);
        int bottomColor = ColorUtils.compositeColors(glowColor, this.bottomColor);
        // With useSecondaryColor the colour blends from midColor to bottomColor by endStop;
        // otherwise midColor holds until endStop and then blends toward bottomColor.
        Shader radialGradient = new RadialGradient(x, y, r,
            new int[] {
                midColor,
                useSecondaryColor ? bottomColor : midColor,
                bottomColor
            }, new float[] {
            0f,
            endStop,
            1f
        }, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!enabled) {
            return;
        }

        float scaleFactor = MathHelper.scaleAndOffset(1,
            opacity * 0.29f,
            progress * (useSecondaryColor ? 0.85f : 1f),
            opacity * 0.29f);
        // A scale factor of 0 starts the strip at the bottom edge, outside the view. At 1 the
        // strip ends at the top, so the solid rect covers the whole height.
        float top = (1 - scaleFactor) * height - scaleFactor * glowLength;
        // AccelerateInterpolator squares progress here, so at progress 0.5 on a phone the alpha is
        // 100 + 0.25 * 155, truncated to 138.
        paint.setAlpha((int) (baseAlpha + (interpolator.getInterpolation(progress)
                * (255 - baseAlpha))));

        // Setup Rects
        float barrierY = (float) Math.floor(top + glowLength);
        topRect.set(0, top, width, barrierY);
        bottomRect.set(0, barrierY, width, height);

        canvas.drawBitmap(glowBitmap, null, topRect, paint);
        canvas.drawRect(bottomRect, paint);
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {
        super.onMeasure(wSpec, hSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // RadialGradient rejects a zero radius, so the shader is built only after the view has a
        // size.
        if (width + height > 0) {
            updateGradient();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Clearing the preferences reports a null key (API 30 and later).
        if (key == null) return;
        // Other keys are ignored; each listed key reloads every value, rebuilds the shader and
        // redraws.
        switch (key) {
            case "pref_drawer_opacity_level":
            case "pref_glow_opacity":
            case "pref_enable_custom_drawer_background":
            case "pref_custom_drawer_background_color":
            case "pref_enable_custom_gradient_top_glow_color":
            case "pref_enable_custom_gradient_bottom_glow_color":
            case "pref_glow_overflow":
            case "pref_enable_custom_gradient_glow":
                loadPreferences();
                if (width + height > 0) {
                    updateGradient();
                }

                invalidate();
                break;
        }
    }

    public void loadPreferences() {
        LauncherPrefs prefs = App.getStore();
        // A glow opacity of -1 or lower turns drawing off in onDraw.
        enabled = prefs.getGlowOpacity() > -1;

        final int alpha = AlphaColorOverlayDrawable.getGradientAlpha(getResources());
        topColor = ColorUtils.setAlphaComponent(prefs.getGradientBottomGlowColor(), alpha);
        bottomColor = ColorUtils.setAlphaComponent(prefs.getGradientTopGlowColor(), alpha);
        // Overflow is a percentage, so 50 becomes 0.5, and -1 means the full 1.
        opacity = prefs.getGlowOverflow() != -1 ? prefs.getGlowOverflow() / 100f : 1f;

        final int opacity = prefs.getCustomDrawerBackgroundOpacity();
        if (opacity > -1) {
            int color = prefs.getCustomDrawerBackgroundColor();
            // The 0 to 100 opacity is scaled by 2.55 toward the 0 to 255 range and truncated.
            this.glowColor = ColorUtils.setAlphaComponent(color, (int) (opacity * 2.55));
        } else if (enabled) {
            // Only the alpha is cleared and the previous RGB is kept, so compositing in
            // updateGradient leaves the other two colours unchanged.
            this.glowColor = ColorUtils.setAlphaComponent(this.glowColor, 0);
        }
    }
}
