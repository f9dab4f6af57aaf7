// Stand-in: the launcher base's row of one app shortcut in a popup (host program, not in this repository).
package com.android.launcher3.shortcuts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.ShortcutInfoCompat;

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
}
