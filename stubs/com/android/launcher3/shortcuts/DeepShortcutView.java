// Stand-in: the launcher base's row of one app shortcut in a popup (host program, not in this repository).
package com.android.launcher3.shortcuts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.ShortcutInfoCompat;
import com.android.launcher3.popup.PopupContainerWithArrow;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

public class DeepShortcutView extends FrameLayout {
    public final TextView label;
    public ShortcutInfo info;
    public ShortcutInfoCompat shortcut;
    public boolean expanded;

    public DeepShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label);
    }

    public void applyShortcutInfo(ShortcutInfo info, ShortcutInfoCompat shortcut) {
        this.info = info;
        this.shortcut = shortcut;
        label.setText(shortcut.getShortLabel());
        setTag(info);
    }

    /** The shortcut as it is added to the home screen. */
    public ShortcutInfo getFinalInfo() {
        return info;
    }

    /** Shows the row's details (expanded) or only its label. */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        label.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void setShown(boolean shown, boolean animate) {
        setAlpha(shown ? 1f : 0f);
    }

    /** Shows a Sesame shortcut: its label and its icon (none while it could not be loaded). */
    public void setIcon(SesameShortcut shortcut, String shortcutLabel, PopupContainerWithArrow container,
            android.graphics.Bitmap icon, String iconId, boolean hasBadge) {
        label.setText(shortcutLabel);
        android.graphics.drawable.Drawable d = icon == null ? null
                : new android.graphics.drawable.BitmapDrawable(getResources(), icon);
        if (d != null) d.setBounds(0, 0, icon.getWidth(), icon.getHeight());
        label.setCompoundDrawables(d, null, null, null);
    }
}
