package com.android.launcher3;

import androidx.fragment.app.FragmentManager$vazqwuQpoVGdhX;

/**
 * Holds the three values so the call can run later, e.g. when posted to a handler.
 */
public class FragmentCommitRunnable implements Runnable {
    public final FragmentTransitionHelper.Callback fragmentManager;
    public final AppFragment transaction;
    public final ClientApi callback;

    /**
     * The fields are final, so the deferred call uses exactly these arguments.
     */
    public FragmentCommitRunnable(FragmentTransitionHelper.Callback fragmentManager, AppFragment transaction, ClientApi callback) {
        this.fragmentManager = fragmentManager;
        this.transaction = transaction;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((FragmentManager$vazqwuQpoVGdhX) fragmentManager).Y5UKa7ChoBqYz(transaction, callback);
    }
}
