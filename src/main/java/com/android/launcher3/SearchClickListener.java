/*
 * Click handler that calls setTitleContainerVisible(false) on the held ChooseIconActivity and does
 * nothing else.
 */
package com.android.launcher3;

import android.view.View;

import projekt.launcher.activities.ChooseIconActivity;

/** Opening the icon chooser's search field hides its title. */
public final class SearchClickListener implements View.OnClickListener {
    public final ChooseIconActivity activity;

    public SearchClickListener(ChooseIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setTitleContainerVisible(false);
    }
}
