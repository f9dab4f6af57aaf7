/*
 * Adapts a Kotlin no-argument function to FragmentManager lifecycle events: each time a fragment's
 * view is destroyed, the stored callback runs, whichever fragment it was.
 */
package com.android.launcher3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final Callback callback;

    public FragmentViewCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        // Both checks throw if null is passed, before the callback can run.
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.callback.invoke();
    }

    /** What runs when the hook fires: a Kotlin () -> Unit. */
    public interface Callback extends kotlin.jvm.functions.Function0<kotlin.Unit> {
    }
}
