// Stand-in: the launcher base's icon-with-label view (host program, not in this repository); its item
// is its tag. Only the members the app calls.
package com.android.launcher3;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.TextView;

import projekt.launcher.App;

public class BubbleTextView extends TextView implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** The icon's size in px, its drawable, and whether the view shows it. */
    public int iconSizePx;
    /** The icon drawn above the label. */
    public Drawable icon;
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
        // The label's font: the app's secondary font (the chosen file, else the text style's family).
        ProfileFiles.loadSecondaryTypeface(this::setTypeface);
    }

    public Drawable getCompoundDrawable() {
        return icon;
    }

    public void setCompoundDrawable(Drawable icon) {
        this.icon = icon;
    }

    /** Shows the icon above the label at the icon size. */
    public void applyDrawable(Drawable icon) {
        this.icon = icon;
        icon.setBounds(0, 0, iconSizePx, iconSizePx);
        setCompoundDrawables(null, icon, null, null);
        isIconAttached = true;
    }

    public void setIconSize(int size) {
        iconSizePx = size;
        if (icon != null && isIconAttached) applyDrawable(icon);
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

    /** The label's alpha (0-1). */
    public static final Property<BubbleTextView, Float> ALPHA_PROPERTY =
            new Property<BubbleTextView, Float>(Float.class, "textAlpha") {
                @Override
                public Float get(BubbleTextView view) {
                    return (view.getTextColors().getDefaultColor() >>> 24) / 255f;
                }

                @Override
                public void set(BubbleTextView view, Float alpha) {
                    view.setTextColor(view.getTextColors().withAlpha(Math.round(alpha * 255)));
                }
            };

    /** Whether the item shows (it hides while it is dragged). */
    public boolean isItemVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setTextVisibility(boolean visible, boolean animate) {
        setLabelVisible(visible, animate);
    }

    /** Fades the label in (show) or out. */
    public ObjectAnimator createTextAnimator(boolean show) {
        return ObjectAnimator.ofFloat(this, ALPHA_PROPERTY, show ? 0f : 1f, show ? 1f : 0f);
    }

    /** Shows the app as not yet installed (greyed) or as installed. */
    public void applyPromiseState(ShortcutInfo info, boolean promiseStateChanged) {
        // This stub only sets the whole view to half alpha for a promise item and ignores
        // promiseStateChanged, whereas the launcher base's view draws a preload icon that shows
        // the install progress.
        setAlpha(info.isPromise() ? 0.5f : 1f);
    }

    /** The item's badge changed: the icon is drawn again (this stand-in draws no badge). */
    public void applyFromItemInfo(ItemInfo info, boolean animate) {
        invalidate();
    }

    /** Styled as an icon of the drawer or of a folder (else by its item's container: desktop or dock). */
    public boolean isDrawerIcon;
    public boolean isFolderIcon;
    private boolean mStyled;

    /** Shows an item: its icon above its title; the item becomes the tag and the view follows the settings. */
    public void applyItem(ItemInfoWithIcon item) {
        mStyled = true;
        setTag(item);
        setText(item.title);
        if (item.iconBitmap != null) {
            applyDrawable(new BitmapDrawable(getResources(), item.iconBitmap));
        }
    }

    /**
     * Loads the label's font again (a new font or text style), then applies what the settings give
     * the item's container (the app's styling: the drawer's, or the desktop's, dock's or folder's
     * icon size, label and label colour).
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        ProfileFiles.loadSecondaryTypeface(this::setTypeface);
        if (!mStyled) {
            return;
        }
        if (isDrawerIcon) {
            SesameLibUtilsKt.applyDrawerIconStyle(this);
            return;
        }
        LauncherPrefs store = App.getStore();
        ItemInfo info = getTag() instanceof ItemInfo ? (ItemInfo) getTag() : null;
        boolean label;
        if (isFolderIcon) {
            isFolderStyle = true;
            label = !store.isCustomFolderTweaksEnabled() || prefs.getBoolean("pref_enable_folder_icon_text", true);
        } else if (info != null && info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            label = store.shouldShowDockIconText();
        } else {
            label = !store.isCustomWorkspaceIconTextColorEnabled()
                    || prefs.getBoolean("pref_enable_workspace_icon_text", true);
        }
        setLabelVisible(label, false);
        SesameLibUtilsKt.updateIconLayout(this, label);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        App.getStore().registerPreferenceListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        App.getStore().prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
}
