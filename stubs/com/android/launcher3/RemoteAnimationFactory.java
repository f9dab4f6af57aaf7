// Stand-in: the launcher base's remote animation provider (host program, not in this repository).
package com.android.launcher3;

import android.animation.AnimatorSet;
import android.app.ActivityOptions;
import android.os.Handler;

public interface RemoteAnimationFactory {
    AnimatorSet createAnimator(RemoteAnimationTargetCompat[] targets);

    ActivityOptions toActivityOptions(Handler handler, long duration);
}
