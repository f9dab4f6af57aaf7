package com.android.launcher3;

import androidx.lifecycle.Observer;

/**
 * An {@link Observer} that, when given {@code true}, sets the owner's status, refreshes it
 * and resets the pending value of its {@link AuthState} to {@code false}.
 */
public class ToggleListener implements Observer {
    public final AuthHost owner;

    public ToggleListener(AuthHost owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        // value must be a non-null Boolean, or unboxing throws; false does nothing.
        if ((Boolean) value) {
            owner.setStatus(1);
            owner.refresh();

            AuthState authState = owner.authState;
            // Created on demand so the reset below always has a holder to write to.
            if (authState.pending == null) {
                authState.pending = new ValueHolder<>();
            }
            AuthState.assign(authState.pending, Boolean.FALSE);
        }
    }
}
