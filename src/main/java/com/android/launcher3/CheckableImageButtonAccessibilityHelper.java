/*
 * Feeds a checkable image button's state into accessibility output. For both events and node info,
 * the original delegate fills in its data first, and then the button's checkable and checked flags
 * are written on top of that data.
 */
package com.android.launcher3;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableImageButtonAccessibilityHelper extends AccessibilityDelegateBase {
   public final CheckableImageButton button;

   public CheckableImageButtonAccessibilityHelper(CheckableImageButton b) {
      this.button = b;
   }

   @Override
   public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      // The original delegate runs first so the checked flag set next is not overwritten.
      originalDelegate.onInitializeAccessibilityEvent(host, event);
      event.setChecked(this.button.isChecked());
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
      originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
      // Node info gets both flags, while the event above only carries the checked state.
      info.nodeInfo.setCheckable(this.button.isCheckable());
      info.nodeInfo.setChecked(this.button.isChecked());
   }
}
