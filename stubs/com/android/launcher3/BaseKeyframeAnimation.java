// Stand-in: a renamed piece of lottie (animation.keyframe.BaseKeyframeAnimation), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * The keyframes are dropped here; lottie's BaseKeyframeAnimation keeps them to choose the
     * current keyframe by progress.
     */
    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
    }

    public abstract A getValue(Keyframe<K> keyframe, float progress);
}
