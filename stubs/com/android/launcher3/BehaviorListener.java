// Stand-in: an unidentified library piece (a listener of a bottom sheet behavior), written from its caller in this tree (BottomSheetBehaviorHolder); only the members it uses.
package com.android.launcher3;

public interface BehaviorListener {
}
