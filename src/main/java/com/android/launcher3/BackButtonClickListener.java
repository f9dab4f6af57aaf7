/*
 * A click handler that routes a tap on its view to the icon chooser activity's back handling, so
 * the button acts like pressing back.
 */
package com.android.launcher3;

import android.view.View;

import projekt.launcher.activities.ChooseIconActivity;

public final class BackButtonClickListener
        implements View.OnClickListener {

    public final ChooseIconActivity activity;

    public BackButtonClickListener(ChooseIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
