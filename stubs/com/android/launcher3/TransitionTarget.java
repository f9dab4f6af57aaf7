// Stand-in: the launcher base's drop target, the dragged object it is handed (host program, not in this
// repository).
package com.android.launcher3;

public interface TransitionTarget {
    class TransitionState {
        public final ItemInfo dragInfo;

        public TransitionState(ItemInfo dragInfo) {
            this.dragInfo = dragInfo;
        }
    }
}
