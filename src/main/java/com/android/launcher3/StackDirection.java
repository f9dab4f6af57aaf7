/*
 * Two stacking orders: from the top downward, or from the bottom upward.
 */
package com.android.launcher3;

public enum StackDirection {
    TOP_DOWN,
    BOTTOM_UP
}
