// Stand-in: the launcher base's remote animation callback (host program, not in this repository).
package com.android.launcher3;

public interface AnimationListener {
    void onCreateAnimation(RemoteAnimationTargetCompat[] targets, AnimationRunner.AnimationResult result);
}
