/*
 * Lets a tap anywhere on a row toggle that row's checkbox.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.CheckBox;

/** A tap on an overview row ticks its delete box, where the row may be deleted. */
public final class DeleteClickListener implements View.OnClickListener {
    public final CheckBox delete;

    public DeleteClickListener(CheckBox delete) {
        this.delete = delete;
    }

    @Override
    public void onClick(View view) {
        // A disabled checkbox is left unchanged, so rows that cannot be deleted ignore taps.
        if (delete.isEnabled()) delete.setChecked(!delete.isChecked());
    }
}
