package com.android.launcher3;

import android.graphics.Path;

import java.util.List;

/**
 * An animator specialization for {@link Keyframe} that supports {@link android.graphics.Path}
 * morphing animation.
 */
public class PathKeyframeAnimator extends BaseKeyframeAnimator<ShapeData, Path> {

    public PathKeyframeAnimator(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createKeyframe() {
        // Each call returns a new ShapeMorphAnimation built from the inherited keyframes, mapping
        // ShapeData to Path.
        return new ShapeMorphAnimation(keyframes);
    }
}
