/*
 * Scrim view that works out the dock glow's offset and alpha from a progress value. The
 * constructor reads preferences for the gradient alphas and the dock style, then registers for
 * preference changes. On phones with the basic style, updateGlowStyle fills in the geometry fields
 * and then runs updateGlowProgress. updateGlowProgress turns progress into glowOffset, shadowAlpha
 * and dockAlpha, and a change to the custom gradient preference recomputes the gradient alphas.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Scrim view that draws the dock glow.
 */
public class DockGlowView extends BaseScrimView {

  public float progressScale;
  /**
   * These are set only by updateGlowStyle when useDefaultGlow is false, and are read by
   * updateGlowProgress.
   */
  public float topInset, glowPeak, glowOffset, glowThreshold;
  public int startAlpha, dockAlpha, shadowAlpha;
  public boolean useDefaultGlow;
  public final boolean basicGlow;
  public int gradientStartAlpha;
  public float gradientEndAlpha;

  public final Paint glowPaint;
  public final float surfaceRadius, surfaceOffset, topSurfaceOffset;
  public final Path glowPath = new Path(), shadowPath = new Path();

  public final LauncherPrefs prefs;

  public DockGlowView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Initialize Launcher Prefs
    prefs = App.getStore();
    
    // Check Custom Gradient
    final boolean useCustomGradient = prefs.getGlowOpacity() > -1;

    initStyle();

    // A glow opacity above -1 means a custom gradient, and then the start and end alphas take the
    // same value.
    gradientStartAlpha =
        useCustomGradient ? AlphaColorOverlayDrawable.getGradientAlpha(getResources()) : Color.alpha(scrimColor);
    gradientEndAlpha =
        useCustomGradient ? AlphaColorOverlayDrawable.getGradientAlpha(getResources())
            : LauncherState.HORIZONTAL_STATE.getAlpha(mLauncher);

    surfaceRadius = mLauncher.getResources().getDimension(R.dimen.shelf_surface_radius);
    glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    surfaceOffset = context.getResources().getDimension(R.dimen.shelf_surface_offset);
    topSurfaceOffset = context.getResources().getDimension(R.dimen.shelf_top_surface_offset);
    useDefaultGlow = true;

    // Get App Dock Style; unknown values fall back to the default style
    DockStyle defaultStyle = DockStyle.P;
    // A null or unrecognised value is removed from preferences and replaced by style P, so later
    // reads fall back to the "dock_p" default.
    String style = prefs.prefs.getString("pages_style_dock", "dock_p");
    DockStyle dockStyle;
    if (style != null) {
      switch (style) {
        case "dock_o":
          dockStyle = DockStyle.O;
          break;
        case "dock_p":
          dockStyle = defaultStyle;
          break;
        default:
          Log.w("Prefs", "Dock style " + style + " not supported");
          prefs.prefs.edit().remove("pages_style_dock").apply();
          dockStyle = defaultStyle;
          break;
      }
    } else {
      Log.w("Prefs", "Dock style " + style + " not supported");
      prefs.prefs.edit().remove("pages_style_dock").apply();
      dockStyle = defaultStyle;
    }

    // Only style P counts as the basic glow, and that includes values that fell back to P.
    basicGlow = (dockStyle == defaultStyle);

    // Register Preference Listener
    prefs.registerPreferenceListener(this);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  public void updateGlowProgress() {
    super.updateGlowProgress();

    // This is the baseline gap; the branch below progress glowThreshold scales it again.
    surfaceGap = surfaceOffset - glowBaseOffset;

    // The two branches meet at 0.2, because glowPeak is topInset + 0.2 * progressScale. Below 0.2,
    // progressToPeak runs from 0 to 1, so progress 0.1 gives 0.5 between -surfaceRadius and
    // glowPeak.
    if (progress >= 0.2f) {
      glowOffset = topInset + progressScale * progress;
    } else {
      float progressToPeak = progress / 0.2f;
      glowOffset = ActivityInfoUtils.mapToRangeValue(progressToPeak, -surfaceRadius, glowPeak);
    }

    // With the basic glow glowThreshold is 1.0, so the middle branch is unreachable and progress
    // below 1 always takes the last branch.
    if (progress >= 1.0f) {
      dockAlpha = 0;
      shadowAlpha = 0;
    } else if (progress >= glowThreshold) {
      dockAlpha = 0;
      float alphaProgress =
          ActivityInfoUtils.mapToRange(progress, glowThreshold, 1.0f, startAlpha, 0, Interpolators.ACCELERATE);
      // Holds scrimColor with the faded alpha, which falls from startAlpha toward 0 as progress
      // goes from glowThreshold to 1.
      shadowAlpha = ColorUtils.setAlphaComponent(scrimColor, Math.round(alphaProgress));
    } else {
      surfaceGap = StringHelper.scaleAndOffset(glowThreshold, progress, progressScale, surfaceGap);

      // Shadow
      float alphaProgress =
          ActivityInfoUtils.mapToRange(
              progress,
              0,
              glowThreshold,
              gradientStartAlpha,
              startAlpha,
              Interpolators.clampToProgress(Interpolators.ACCELERATE, 0.5F, 1.0f));
      shadowAlpha = ColorUtils.setAlphaComponent(scrimColor, Math.round(alphaProgress));

      // Dock
      float b = ActivityInfoUtils.mapToRange(progress, 0, glowThreshold, gradientEndAlpha, 0, Interpolators.STANDARD);
      dockAlpha = ColorUtils.setAlphaComponent(dockColor, Math.round(b));
    }
  }

  @Override
  public void updateGlowStyle() {
    DeviceProfile dp = mLauncher.getDeviceProfile();
    // Tablets and non-basic styles keep the default glow and leave the geometry fields unchanged.
    useDefaultGlow = dp.isTablet() || !basicGlow;

    if (!useDefaultGlow) {
      progressScale = mLauncher.stateManager.progressRange;
      glowThreshold = 1.0f;
      startAlpha = 0;
      topInset = dp.workspacePadding.top - topSurfaceOffset;
      glowPeak = topInset + 0.2f * progressScale;
    }

    // Progress must be recomputed after the fields above change, because it reads them; invalidate
    // then requests a redraw.
    updateGlowProgress();
    updateGlowColors();
    invalidate();
  }

  /**
   * Initialize the Dock Glow Styles; subclasses provide the implementation.
   */
  public void initStyle() {
    throw null;
  }

  /**
   * Handle Preferences Changes
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    super.onSharedPreferenceChanged(sharedPreferences, key);

    // Handle Custom Gradient Changes
    if ("pref_enable_custom_gradient_glow".equals(key)) {
      // Uses the same -1 rule as the constructor, so toggling the preference switches both alphas
      // together.
      final boolean useCustomGradient = prefs.getGlowOpacity() > -1;

      gradientStartAlpha =
          useCustomGradient
              ? AlphaColorOverlayDrawable.getGradientAlpha(getResources())
              : Color.alpha(scrimColor);
      gradientEndAlpha =
          useCustomGradient
              ? AlphaColorOverlayDrawable.getGradientAlpha(getResources())
              : LauncherState.HORIZONTAL_STATE.getAlpha(mLauncher);
      invalidate();
    }
  }
}
