// Stand-in: the launcher base's icon-with-label view (host program, not in this repository); its item
// is its tag. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    /** The icon's size in px, its drawable, and whether the view shows it. */
    public int iconSizePx;
    private Drawable mIcon;
    public boolean isIconAttached;
    /** The label's text size (px) as the base set it; the app scales it per container. */
    public final float textScale;
    /** Drawn in a folder's style (a folder's icon in the drawer). */
    public boolean isFolderStyle;
    private boolean mTextVisible = true;

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textScale = getTextSize();
        iconSizePx = Math.round(48 * context.getResources().getDisplayMetrics().density);
    }

    public Drawable getCompoundDrawable() {
        return mIcon;
    }

    public void setCompoundDrawable(Drawable icon) {
        mIcon = icon;
    }

    /** Shows the icon above the label at the icon size. */
    public void applyDrawable(Drawable icon) {
        mIcon = icon;
        icon.setBounds(0, 0, iconSizePx, iconSizePx);
        setCompoundDrawables(null, icon, null, null);
        isIconAttached = true;
    }

    public void setIconSize(int size) {
        iconSizePx = size;
        if (mIcon != null && isIconAttached) applyDrawable(mIcon);
    }

    public boolean isTextVisible() {
        return mTextVisible;
    }

    /** Shows or hides the label (the text keeps its place). */
    public void setLabelVisible(boolean visible, boolean animate) {
        mTextVisible = visible;
        setTextColor(getTextColors().withAlpha(visible ? 255 : 0));
    }

    /** The label of a folder drawn as one of its apps' icons. */
    public void setMaskLabelVisible(boolean visible, boolean animate) {
        setLabelVisible(visible, animate);
    }
}
