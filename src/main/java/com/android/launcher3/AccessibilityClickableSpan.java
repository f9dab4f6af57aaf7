/*
 * Turns a click on this span into an accessibility action on the host node, passing the span id so
 * the action can tell which span was clicked.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeInfoWrapper host;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoWrapper host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        AccessibilityNodeInfoWrapper accessibilityNodeInfoWrapper = host;
        int i = actionId;
        // The action goes to the wrapped node info, not to the clicked view; the bundle's only
        // entry is the span id.
        accessibilityNodeInfoWrapper.nodeInfo.performAction(i, bundle);
    }
}
