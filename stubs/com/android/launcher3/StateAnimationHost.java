// Stand-in: a renamed piece of material (floatingactionbutton.FloatingActionButtonImpl, package-private there: hide state), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.animation.Animator;

public abstract class StateAnimationHost {
    public int animationState;
    public Animator runningAnimator;
    public VisibilityController visibilityController;

    public interface VisibilityController {
        void setVisibility(int visibility, boolean fromUser);
    }

    public interface Callback {
    }
}
