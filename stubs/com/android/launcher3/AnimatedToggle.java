// Stand-in: an unidentified owner of a toggle animation (a check box, its checked state, its animators), written from its callers in this tree (CheckAnimationListener, AnimatorEndClearListener; ToggleAnimatorListener: material FloatingActionButtonImpl's show state); only the members they use.
package com.android.launcher3;

import android.animation.Animator;
import android.widget.CompoundButton;

public class AnimatedToggle {
    public CompoundButton checkBox;
    public boolean checked;
    public Animator animator;
    public Animator currentAnimator;
    public int animationState;
    public Indicator indicator;

    public interface Indicator {
        void update(int visibility, boolean fromUser);
    }

    public interface EndCallback {
    }
}
