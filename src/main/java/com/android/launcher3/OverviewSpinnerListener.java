/*
 * Stores the spinner's selected action on the customization fragment as its pending action.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.AdapterView;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

public class OverviewSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final OverviewCustomizationFragment fragment;

    public OverviewSpinnerListener(OverviewCustomizationFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored and leaves the pending action unchanged. Any other position
        // indexes availableActions directly.
        if (position > 0) {
            fragment.pendingAction = fragment.availableActions[position];
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> p1) {
    }
}
