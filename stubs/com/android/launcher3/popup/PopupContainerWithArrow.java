// Stand-in: the launcher base's long-press popup (host program, not in this repository): a list of
// items shown over the pressed icon on the drag layer. Only the members the app calls.
package com.android.launcher3.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.PopupItem;

import java.util.List;

public class PopupContainerWithArrow extends LinearLayout {
    public final Launcher launcher;
    /** The popup's shortcut row, and whether the popup opens below its icon. */
    public final com.android.launcher3.shortcuts.DeepShortcutView content;
    public boolean isBelow;
    /** How far (0-1) the open animation goes before the row reacts. */
    public float threshold = 0.5f;
    public final java.util.ArrayList<com.android.launcher3.NotificationInfo> notifications = new java.util.ArrayList<>();

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        content = new com.android.launcher3.shortcuts.DeepShortcutView(context, null);
        addView(content);
    }

    /** The popup open on the launcher's drag layer, or null. */
    public static PopupContainerWithArrow getOpenPopup(Launcher launcher) {
        for (int i = launcher.dragLayer.getChildCount() - 1; i >= 0; i--) {
            if (launcher.dragLayer.getChildAt(i) instanceof PopupContainerWithArrow) {
                return (PopupContainerWithArrow) launcher.dragLayer.getChildAt(i);
            }
        }
        return null;
    }

    /** Fills the popup with the icon's items (shortcuts and notifications are not shown here) and opens it over the icon. */
    public void setPopupData(BubbleTextView icon, List<String> shortcutIds, List<String> notificationKeys,
            List<PopupItem> items, boolean showNotifications) {
        Launcher launcher = Launcher.getLauncher(getContext());
        ItemInfo itemInfo = (ItemInfo) icon.getTag();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (PopupItem item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.labelRes);
            row.setPadding(padding, padding, padding, padding);
            OnClickListener action = item.getOnClickListener(launcher, itemInfo);
            row.setOnClickListener(v -> {
                close();
                action.onClick(v);
            });
            addView(row);
        }
        int[] location = new int[2];
        icon.getLocationInWindow(location);
        setX(location[0]);
        setY(location[1] + icon.getHeight());
        launcher.dragLayer.addView(this);
    }

    public void close() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
