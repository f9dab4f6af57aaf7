/*
 * Deferred call that stores a callback, a fragment and a cancellation signal, and when run passes
 * the fragment and the signal to the callback.
 */
package com.android.launcher3;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public class FragmentCommitRunnable implements Runnable {
    /**
     * Despite its name, this field holds the callback; the Fragment is in transaction and the
     * signal is in callback.
     */
    public final FragmentTransitionHelper.Callback fragmentManager;
    public final Fragment transaction;
    public final CancellationSignal callback;

    public FragmentCommitRunnable(FragmentTransitionHelper.Callback fragmentManager, Fragment transaction, CancellationSignal callback) {
        this.fragmentManager = fragmentManager;
        this.transaction = transaction;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragmentManager.Y5UKa7ChoBqYz(transaction, callback);
    }
}
