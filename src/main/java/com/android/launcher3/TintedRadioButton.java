/*
 * A radio button that reads the Material radio-button attributes and can apply a default tint
 * computed from theme colors. The constructor applies any buttonTint attribute and records the
 * useMaterialThemeColors flag. onAttachedToWindow then builds the four-state default tint, but
 * only when that flag is set and no tint list is present. It builds the tint once, caches it in
 * tintList, and applies it.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import projekt.launcher.R;

public class TintedRadioButton extends AppCompatRadioButton {
   /**
    * Each row matches the color at the same index in onAttachedToWindow: enabled and checked,
    * enabled and unchecked, disabled and checked, disabled and unchecked. A negated attribute
    * means that state must be absent.
    */
   public static final int[][] STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   /**
    * The cached default tint; it is built only while null, so later attaches reuse it instead of
    * recomputing the theme colors.
    */
   public ColorStateList tintList;
   public boolean useDefaultTint;

   public TintedRadioButton(Context context, AttributeSet attrs) {
      // The theme overlay wraps the context before super runs, so attribute reads below use
      // getContext() rather than the raw context argument.
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
      Context themedContext = this.getContext();
      TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // buttonTint is an explicit button tint. When it is present, the default tint is skipped,
      // because that tint is only applied while no tint list is set.
      if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
         this.setButtonTintList(MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
      }

      // useMaterialThemeColors opts into the computed default tint; if absent, it stays off.
      this.useDefaultTint = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
      attributes.recycle();
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Any tint list already set, whether from buttonTint or assigned elsewhere, stops the
      // default tint from being applied on attach.
      if (this.useDefaultTint && this.getButtonTintList() == null) {
         this.useDefaultTint = true;
         if (this.tintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = STATES;
            int[] colors = new int[states.length];
            // Each color layers a theme color over the surface color at an alpha: the activated
            // color fully for enabled and checked, on-surface at 0.54 for enabled and unchecked,
            // and on-surface at 0.38 for both disabled states.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            this.tintList = new ColorStateList(states, colors);
         }

         this.setButtonTintList(this.tintList);
      }
   }
}
