/*
 * A ToggleButton using the platform toggle style that checks its context for an AppCompat theme
 * and passes its attributes to an AppCompatTextHelper.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import androidx.appcompat.widget.ThemeUtils;

public class ThemedToggleButton extends ToggleButton {

    public final AppCompatTextHelper helper;

    public ThemedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyleToggle);

        ThemeUtils.checkAppCompatTheme(this, getContext());

        helper = new AppCompatTextHelper(this);
        helper.init(attrs, android.R.attr.buttonStyleToggle);
    }

}
