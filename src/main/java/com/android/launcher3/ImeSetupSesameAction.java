/*
 * Navigation directions from the settings home to the integrations page. Each getArguments call
 * builds a new Bundle with first_run taken from setFirstRun, which returns this for chaining.
 * first_run is false unless it was set.
 */
package com.android.launcher3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import projekt.launcher.R;

/** Navigation from the settings home to the integrations page, carrying the Sesame first-run flag. */
public class ImeSetupSesameAction implements NavDirections {
    private boolean firstRun;

    public ImeSetupSesameAction setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_integrationsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("first_run", firstRun);
        return arguments;
    }
}
