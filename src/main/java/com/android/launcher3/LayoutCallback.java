/*
 * Callback that receives a laid-out child view, five integers and an int array.
 */
package com.android.launcher3;

import android.view.View;

public interface LayoutCallback extends ChildLayoutCallback {
    void onChildLayout(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
