/*
 * Text watcher bound to one TextInputLayout that acts only after each edit; the before-change and
 * on-change callbacks are empty.
 */
package com.android.launcher3;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutWatcher implements TextWatcher {
  public final TextInputLayout layout;

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
      
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
      
  public TextInputLayoutWatcher(TextInputLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void afterTextChanged(Editable paramEditable) {
    TextInputLayout localTextInputLayout = this.layout;
    // This runs on every edit, before the two optional length updates.
    localTextInputLayout.Hybi7j3wWXBIc6Is14FeG6avNkyHY(!localTextInputLayout.IjKhsUYAKNpiqShAmPrw55Y, false);
    // The two flags are checked independently, so one edit can pass the new text length to both
    // methods, to one, or to neither.
    if (this.layout.fy3Uh0oimUMmpi6dvT9) {
      this.layout.HJPzJ8PDR4jgoymPQ(paramEditable.length());
    }
    if (this.layout.tDgt4fZiFIGZzUZJrhGelZfL5i8) {
      this.layout.dUthu0f46xMw(paramEditable.length());
    }
  }
}
