// Stand-in: a renamed piece of lottie (value.Keyframe), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class Keyframe<T> {
    public T startValue;
    public T endValue;
    public T value;
}
