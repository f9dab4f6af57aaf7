package com.android.launcher3;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/**
 * An animator specialization for {@link Keyframe}s of {@link DocumentData}.
 */
public class ObjectKeyframeAnimator extends BaseKeyframeAnimator<DocumentData, DocumentData> {
    public ObjectKeyframeAnimator(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation createKeyframe() {
        // Each call builds a new TypedKeyframeAnimation from the inherited keyframes.
        return new TypedKeyframeAnimation(keyframes);
    }
}
