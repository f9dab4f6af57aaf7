// Stand-in: the launcher base's drop target, the dragged object a drop hands over (host program, not in
// this repository).
package com.android.launcher3;

public interface DropTarget {
    class QuickstepTransitionState extends TransitionTarget.TransitionState {
        public QuickstepTransitionState(ItemInfo dragInfo) {
            super(dragInfo);
        }
    }
}
