package com.android.launcher3;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleColorUtils {

  // State array representing an enabled state that has been pressed.
  public static final int[] ENABLED_PRESSED_STATES =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static final String TAG = RippleColorUtils.class.getSimpleName();

  /**
   * Checks the provided {@code ColorStateList} for potential failure cases and/or logs warnings in
   * case of any issues found.
   *
   * <p>Ripple drawable uses the default color to finish ripple animations, so a transparent
   * default color is reported.
   *
   * <p>The case we're checking here is that the provided {@code ColorStateList} has a transparent
   * default color while the enabled and pressed state has a non-transparent color.
   */
  public static ColorStateList validateColorStateList(ColorStateList color) {
    // Null becomes a transparent list, so callers never receive null.
    if (color == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // Only perform this check on API 22 to 27.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      int defaultColor = color.getDefaultColor();
      // Falls back to 0 when no state matches, which has zero alpha and so raises no warning.
      int enabledPressedColor = color.getColorForState(ENABLED_PRESSED_STATES, 0);

      if (Color.alpha(defaultColor) == 0 && Color.alpha(enabledPressedColor) != 0) {
          Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
              + " ripple animations.");
      }
    }
    return color;
  }

  /**
   * True only with state_enabled plus at least one of focused, pressed or hovered. Order does not
   * matter, and an empty array gives false.
   */
  public static boolean isEnabledAndActive(int[] stateSet) {
    boolean enabled = false;
    boolean active = false;
    for (int s : stateSet) {
      if (s == android.R.attr.state_enabled) {
        enabled = true;
      } else if (s == android.R.attr.state_focused
          || s == android.R.attr.state_pressed
          || s == android.R.attr.state_hovered) {
        active = true;
      }
    }
    return enabled && active;
  }
}
