/*
 * On setup, removes the end icon's click listener, drawable and content description from the text
 * input layout, leaving the end icon with nothing set.
 */
package com.android.launcher3;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconController {
  public ClearTextEndIconDelegate(TextInputLayout layout) {
    super(layout);
  }

  @Override
  public void setUp() {
    this.textInputLayout.setEndIconOnClickListener(null);
    this.textInputLayout.setEndIconDrawable(null);
    this.textInputLayout.setEndIconContentDescription(null);
  }
}
