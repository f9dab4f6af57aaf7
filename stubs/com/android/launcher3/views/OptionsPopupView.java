// Stand-in: the launcher base's home-screen options popup (host program, not in this repository):
// wallpapers and home settings, shown at the long-pressed point.
package com.android.launcher3.views;

import android.content.Intent;
import android.view.Gravity;
import android.widget.PopupMenu;

import com.android.launcher3.Launcher;

import projekt.launcher.R;

public class OptionsPopupView {
    /** The popup's style; the stand-in has one. */
    public static final int POPUP_STYLE = 0;
    /** The popup's mode (the same single style). */
    public static final int DEFAULT_MODE = POPUP_STYLE;
    /** The same style, as the long-press listeners read it. */
    public static final int sStateFlag = POPUP_STYLE;
    public static final int popupFlags = POPUP_STYLE;

    /** The options at a touch point on the home screen (a gesture's). */
    public static PopupMenu showAtTouchPoint(Launcher launcher, float x, float y) {
        return show(launcher, x, y);
    }

    public static PopupMenu show(Launcher launcher, float x, float y) {
        PopupMenu menu = new PopupMenu(launcher, launcher.dragLayer, x < launcher.dragLayer.getWidth() / 2f ? Gravity.START : Gravity.END);
        menu.getMenu().add(R.string.options_wallpapers).setIntent(new Intent(Intent.ACTION_SET_WALLPAPER));
        menu.getMenu().add(R.string.options_home_settings).setIntent(
                new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(launcher.getPackageName()));
        menu.setOnMenuItemClickListener(item -> launcher.startActivitySafely(launcher.dragLayer, item.getIntent(), null));
        menu.show();
        return menu;
    }
}
