/*
 * Accessibility delegate that fills node info through the wrapped delegate and then removes any
 * collection info.
 */
package com.android.launcher3;

import android.view.View;

/** A custom AccessibilityDelegate for {@link MaterialCalendarGridView}. */
public class CalendarGridAccessibilityDelegate extends AccessibilityDelegateBase {
  public CalendarGridAccessibilityDelegate(MaterialCalendarGridView materialCalendarGridView) {}

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
    originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    // This runs after the delegate call, so collection info set by that call is cleared.
    info.setCollectionInfo(null);
  }
}
