/*
 * Keyframe animation for text document data. Each frame returns its keyframe's DocumentData
 * unchanged and ignores progress, so nothing is interpolated.
 */
package com.android.launcher3;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class TypedKeyframeAnimation extends BaseKeyframeAnimation {

    public TypedKeyframeAnimation(List<Keyframe> keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float interpolatedKeyframeProgress) {
        DocumentData value = (DocumentData) keyframe.value;
        return value;
    }
}
