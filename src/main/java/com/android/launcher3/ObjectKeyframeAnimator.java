package com.android.launcher3;

import java.util.List;

/**
 * An animator specialization for {@link Keyframe}s of {@link KeyframeValue}.
 */
public class ObjectKeyframeAnimator extends BaseKeyframeAnimator<KeyframeValue, KeyframeValue> {
    public ObjectKeyframeAnimator(List<Keyframe<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation createKeyframe() {
        // Each call builds a new ObjectKeyframeAnimation from the inherited keyframes.
        return new ObjectKeyframeAnimation(keyframes);
    }
}
