// Stand-in: a renamed piece of lottie (model.animatable.BaseAnimatableValue), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.List;

public abstract class BaseKeyframeAnimator<V, O> {
    public final List keyframes;

    public BaseKeyframeAnimator(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createKeyframe();
}
