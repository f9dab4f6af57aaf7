// Stand-in: a renamed piece of androidx.core (view.accessibility.AccessibilityNodeInfoCompat), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * setCollectionInfo casts to the framework type; androidx unwraps a CollectionInfoCompat instead.
 */
public class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setCollectionInfo(Object collectionInfo) {
        nodeInfo.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) collectionInfo);
    }
}
