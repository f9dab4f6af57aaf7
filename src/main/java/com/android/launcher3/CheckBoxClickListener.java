package com.android.launcher3;

import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles the checkbox on click while it is enabled and visible.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // Clicks do nothing while the checkbox is disabled, or while it is INVISIBLE or GONE.
        if (checkBox.isEnabled() && checkBox.getVisibility() == View.VISIBLE) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
