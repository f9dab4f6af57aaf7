// Stand-in: the launcher base's activity control helper (host program, not in this repository): the
// factory of a recents animation's controller.
package com.android.quickstep;

import com.android.launcher3.RemoteAnimationTargets;

public interface ActivityControlHelper {
    interface AnimationFactory {
        void createActivityController(long transitionLength, int interactionType);

        default void onRemoteAnimationReceived(RemoteAnimationTargets targets) {
        }

        default void onTransitionCancelled() {
        }
    }
}
