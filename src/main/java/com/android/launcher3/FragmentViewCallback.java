package com.android.launcher3;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle callback that runs the given callback whenever this hook fires.
 */
public final class FragmentViewCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final Callback callback;

    public FragmentViewCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void Y5UKa7ChoBqYz(FragmentManager fm, AppFragment fragment) {
        // Both arguments are checked for null before the callback runs.
        NullChecks.checkNotNullParameter(fm, "fm");
        NullChecks.checkNotNullParameter(fragment, "fragment");
        this.callback.invoke();
    }
}
