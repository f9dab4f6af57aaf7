// Stand-in: the launcher base's listener that sets a property back when an animation ends (host program,
// not in this repository).
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

public class PropertyResetListener<T, V> extends AnimatorListenerAdapter {
    private final Property<T, V> mProperty;
    private final V mResetValue;

    public PropertyResetListener(Property<T, V> property, V resetValue) {
        mProperty = property;
        mResetValue = resetValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAnimationEnd(Animator animation) {
        mProperty.set((T) ((ObjectAnimator) animation).getTarget(), mResetValue);
    }
}
