// Stand-in: a renamed piece of androidx.fragment (FragmentTransition and its Callback: start, complete), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public final class FragmentTransitionHelper {
    public interface Callback {
        void Y5UKa7ChoBqYz(Fragment fragment, CancellationSignal signal);

        void execute(Fragment fragment, CancellationSignal signal);
    }
}
