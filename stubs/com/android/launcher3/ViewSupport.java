// Stand-in: a renamed piece of androidx.core (view.ViewCompat: animator map, accessibility delegate helpers), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewAnimators = new WeakHashMap<>();

    public static AccessibilityDelegateCompat getAccessibilityDelegate(View view) {
        return ViewCompat.getAccessibilityDelegate(view);
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        if (view.isShown() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
