/*
 * A spinner adapter that also lets callers read and set the theme used to inflate its drop-down
 * views.
 */
package com.android.launcher3;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemeAdapter extends SpinnerAdapter {
  Resources.Theme getDropDownViewTheme();

  void setDropDownViewTheme(Resources.Theme theme);
}
