// Stand-in: the launcher base's remote animation targets of a recents animation (host program, not in
// this repository).
package com.android.launcher3;

public class TargetInfo {
    public final RemoteAnimationTargets targets;

    public TargetInfo(RemoteAnimationTargets targets) {
        this.targets = targets;
    }
}
