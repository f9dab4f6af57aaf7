// Stand-in: the launcher base's touch consumer of a swipe up over another app (host program, not in this
// repository).
package com.android.quickstep;

import com.android.launcher3.TargetInfo;

public class OtherActivityTouchConsumer {
    /** The recents animation the swipe drives. */
    public static class RecentsAnimationState {
        public TargetInfo targets;
    }

    /** The system handed over the app windows of the recents animation. */
    public void handleTarget(TargetInfo target, RecentsAnimationState state) {
        state.targets = target;
    }
}
