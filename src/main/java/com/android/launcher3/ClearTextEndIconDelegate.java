package com.android.launcher3;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconHandler {
  public ClearTextEndIconDelegate(TextInputLayout layout) {
    super(layout);
  }

  /**
   * Passes null to three members of the layout, one of which is the end icon's image drawable.
   */
  @Override
  public void setUp() {
    this.textInputLayout.LKY4b2jejIpx1DCeulz(null);
    this.textInputLayout.lfvDRueH1hEj.setImageDrawable(null);
    this.textInputLayout.tDgt4fZiFIGZzUZJrhGelZfL5i8(null);
  }
}
