/*
 * Applies the launcher's chosen theme to one activity. applyNightMode sets the system bar look and
 * the app-wide night mode, and it recreates the activity when the current configuration does not
 * match. applyAccentColor layers the accent style that matches the colour onto the theme, then
 * adds a black or transparent overlay. Both methods read the theme ordinal from ThemeUtils:
 * ordinal 0 takes the light path, and 1 to 3 take the dark path.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.res.Resources;
import android.content.Context;
import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatDelegate;

import projekt.launcher.R;

public final class ThemeHelper {
	public final Activity activity;

	public ThemeHelper(Activity activity) {
    	this.activity = activity;
	}

	/** True when the system wallpaper's colours call for a dark theme. */
	public static boolean isDarkWallpaper(Context context) {
    	return WallpaperColorInfo.getInstance(context).isDark();
	}

	public final void applyNightMode() {
    	// uiMode & 48 keeps the night-mode bits, and 32 is UI_MODE_NIGHT_YES, so isNight is true
    	// only for a night configuration.
    	boolean isNight = (this.activity.getResources().getConfiguration().uiMode & 48) == 32;
    	boolean recreate = false;
    	int ordinal = ThemeUtils.getLauncherTheme(this.activity).ordinal();
    	if (ordinal != 0) {
        	// Ordinals above 3 change nothing and never recreate the activity.
        	if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
            	if (ActivityInfoUtils.isAtLeastM) {
                	// 8192: light status bar flag, 16: light navigation bar flag
                	int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility() & -8193;
                	if (ActivityInfoUtils.isAtLeastO) {
                    	// -17 is ~16, which clears the light navigation bar bit. That flag exists
                    	// only from O.
                    	flags &= -17;
                	}
                	this.activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            	}
            	if (!isNight) {
                	// Mode 2 is MODE_NIGHT_YES, and the rebuild happens only when the
                	// configuration is not already night.
                	AppCompatDelegate.setDefaultNightMode(2);
                	recreate = true;
            	}
        	}
    	} else {
        	if (ActivityInfoUtils.isAtLeastM) {
            	int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility() | 8192;
            	if (ActivityInfoUtils.isAtLeastO) {
                	flags |= 16;
            	} else {
                	// Before O the navigation bar cannot use the light flag, so it is painted
                	// opaque black (0xFF000000).
                	this.activity.getWindow().setNavigationBarColor(-16777216);
            	}
            	this.activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        	} else {
            	// Below M neither bar supports light icons, so both bars are painted opaque black.
            	this.activity.getWindow().setStatusBarColor(-16777216);
            	this.activity.getWindow().setNavigationBarColor(-16777216);
        	}
        	if (isNight) {
            	// Mode 1 is MODE_NIGHT_NO.
            	AppCompatDelegate.setDefaultNightMode(1);
            	recreate = true;
        	}
    	}
    	if (recreate) {
        	this.activity.recreate();
    	}
	}

	public final void applyAccentColor() {
    	Resources.Theme theme = this.activity.getTheme();
    	Resources resources = this.activity.getResources();
    	int[] accentColors = resources.getIntArray(R.array.launcher_accent_colors);
    	int style = 0;
    	// The first entry is the default colour, which keeps style at 0.
    	int defaultColor = accentColors[0];
    	int accentColor = ThemeUtils.getAccentColor(this.activity);
    	if (accentColor != defaultColor) {
        	TypedArray styles = resources.obtainTypedArray(R.array.launcher_accent_color_styles);
        	int[] styleIds = new int[styles.length()];
        	for (int i = 0; i < styleIds.length; ++i) {
            	styleIds[i] = styles.getResourceId(i, 0);
        	}
        	// Recycled only after every id has been copied out, because the TypedArray must not be
        	// read after recycle.
        	styles.recycle();
        	// Styles pair with colours by index, so both arrays must share order and length. For
        	// example, a colour equal to accentColors[2] applies styleIds[2], and a colour with no
        	// match leaves style at 0.
        	for (int i = 0; i < accentColors.length; ++i) {
            	if (accentColor != accentColors[i]) continue;
            	style = styleIds[i];
            	break;
        	}
    	}
    	theme.applyStyle(style, true);
    	int ordinal = ThemeUtils.getLauncherTheme(this.activity).ordinal();
    	// Ordinal 2 adds the black overlay and 3 the transparent one. They are applied after the
    	// accent, so they win where attributes overlap.
    	if (ordinal == 2) {
        	this.activity.getTheme().applyStyle(R.style.BlackTheme, true);
    	} else if (ordinal == 3) {
        	this.activity.getTheme().applyStyle(R.style.TransparentTheme, true);
    	}
	}
}
