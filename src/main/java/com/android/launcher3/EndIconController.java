/*
 * Base for controllers of a TextInputLayout's end icon, holding the layout, its context and its
 * end icon button. Subclasses must implement setUp. The other hooks default to accepting every
 * input type, no tint and doing nothing on activation.
 */
package com.android.launcher3;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconController {
    public Context context;
    public TextInputLayout textInputLayout;
    public CheckableImageButton endIconView;

    public EndIconController(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // Null if the layout has no view with this id.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public boolean isSupportedInputType(int i) {
        return true;
    }

    public boolean isIconTintEnabled() {
        return false;
    }

    public void setEndIconActivated(boolean z) {
    }

    public abstract void setUp();
}
