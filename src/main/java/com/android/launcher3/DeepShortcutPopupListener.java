/*
 * Drives the deep shortcut popup's content through its animation. When the animation starts, the
 * content is hidden. When it ends, an open event for the content's item is logged, and the content
 * is shown again unless the popup sits below. onFinished then sets the final visibility from the
 * same isBelow flag.
 */
package com.android.launcher3;

import android.view.View;

import com.android.launcher3.popup.PopupContainerWithArrow;

/**
 * Animation listener for deep shortcut popup.
 */
public class DeepShortcutPopupListener implements AnimationOptions.AnimationCallback {

    public final PopupContainerWithArrow popupContainer;

    public DeepShortcutPopupListener(PopupContainerWithArrow container) {
        popupContainer = container;
    }

    @Override
    public void onStateChanged(AnimationTarget.AnimationState state, boolean started) {
        // Runs on both start and end, so the content is always expanded before either branch
        // changes its visibility.
        popupContainer.content.setExpanded(true, true);
        if (started) {
            popupContainer.content.setVisibility(View.INVISIBLE);
        } else {
            UserEventDispatcher ed = popupContainer.launcher.getUserEventDispatcher();
            View v = popupContainer.content;
            UserEventDispatcher.TouchTarget touchTarget = UserEventDispatcher.findTouchTarget(v);
            // Logging is skipped unless the content has a touch target and carries an ItemInfo
            // tag.
            if (v != null && touchTarget != null && v.getTag() instanceof ItemInfo) {
                ItemInfo itemInfo = (ItemInfo) v.getTag();
                ItemEvent itemEvent = LoggerUtils.newEvent(LoggerUtils.actionOf(1),
                        LoggerUtils.itemOf(itemInfo, ed.containerInfo),
                        LoggerUtils.containerOf(3));
                LogInfo[] points = itemEvent.points;
                touchTarget.onDeepShortcutOpen(v, itemInfo, points[0], points[1]);
                ed.dispatch(itemEvent);
                ed.logNote("deep shortcut open");
            }
            if (!popupContainer.isBelow) {
                popupContainer.content.setVisibility(View.VISIBLE);
                popupContainer.content.setShown(false, false);
            }
        }
    }

    @Override
    public boolean onProgress(double p) {
        // Returns true only once progress passes the popup's threshold: with a threshold of 0.5,
        // 0.6 gives true and 0.5 gives false.
        return p > popupContainer.threshold;
    }

    @Override
    public void onFinished(AnimationTarget.AnimationState state) {
        if (popupContainer.isBelow) {
            popupContainer.content.setExpanded(false, true);
            popupContainer.content.setVisibility(View.VISIBLE);
        } else {
            popupContainer.content.setVisibility(View.INVISIBLE);
        }
    }
}
