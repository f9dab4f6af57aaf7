/*
 * Keeps a Material BottomSheetBehavior inside a BehaviorListener implementation that declares no
 * methods of its own.
 */
package com.android.launcher3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetBehaviorHolder implements BehaviorListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetBehaviorHolder(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
