/*
 * Reads and writes launcher settings in one private SharedPreferences file, turning stored
 * booleans, ints and strings into typed values with defaults. Most getters pair a toggle key with
 * a value key and return a neutral result while the toggle is off: 1.0f for scales, -1 for
 * colours, 100 for the dock height. Percentage sizes are clamped to bounds read from app integer
 * resources and then divided by 100. String settings that hold an unknown value are logged, passed
 * to StringHelper.removePref, and answered with a default. Some defaults depend on outside state:
 * the network country, the launcher theme, the accent colour, the system icon mask and the running
 * device profile.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import projekt.launcher.R;

/**
 * Holds no cached values, so every getter reads the preference file again and sees a change made
 * through any editor.
 */
public final class LauncherPrefs {
    /**
     * Kept as passed in and used for resources, colours, system services and theme lookups.
     */
    public final Context appContext;
    public final SharedPreferences prefs;

    public LauncherPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("projekt.launcher_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…RENCES_KEY, MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    /**
     * SharedPreferences keeps registered listeners only weakly, so the caller must hold its own
     * reference or callbacks may stop once the listener is collected.
     */
    public final void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * commit() writes synchronously on the calling thread, so the new value is on disk when this
     * returns; its boolean result is ignored.
     */
    public final void setDrawerFolders(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("drawer_folders", value);
        editor.commit();
    }

    /**
     * Uses the same synchronous commit as setDrawerFolders, under the drawer_tabs key.
     */
    public final void setDrawerTabs(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putString("drawer_tabs", value);
        editor.commit();
    }

    public final boolean isDrawIconBackShapeEnabled() {
        return this.prefs.getBoolean("pref_draw_icon_back_shape", false);
    }

    public final boolean isDockIconTextColorToggled() {
        return this.prefs.getBoolean("pref_custom_dock_icon_text_color_toggle", false);
    }

    public final boolean isDockEnabled() {
        return this.prefs.getBoolean("pages_enable_dock", true);
    }

    public final boolean shouldShowMinusOne() {
        return this.prefs.getBoolean("pref_enable_minus_one", true);
    }

    public final boolean shouldShowPredictions() {
        return this.prefs.getBoolean("pref_show_predictions", false);
    }

    public final boolean isTwoRowDockEnabled() {
        return this.prefs.getBoolean("pages_two_row_dock", false);
    }

    public final boolean shouldShowSmartspaceEvents() {
        return this.prefs.getBoolean("pref_smartspace_show_events", false);
    }

    public final boolean shouldShowSmartspaceInDock() {
        return this.prefs.getBoolean("pref_show_smartspace_in_dock", false);
    }

    public final boolean shouldShowDrawerSearchBar() {
        return this.prefs.getBoolean("pref_show_drawer_search_bar", true);
    }

    public final boolean shouldShowDockSearchBar() {
        return this.prefs.getBoolean("pref_show_dock_search_bar", true);
    }

    public final boolean shouldShowOriginalGSearchBar() {
        return this.prefs.getBoolean("pref_show_search_bar_original_g", false);
    }

    public final boolean shouldShowSearchBarColoredG() {
        return this.prefs.getBoolean("pref_show_search_bar_colored_g", false);
    }

    public final boolean isSesameLongpressEnabled() {
        return this.prefs.getBoolean("pref_enable_sesame_longpress", false);
    }

    public final boolean isSesameWorkspaceSearchEnabled() {
        return this.prefs.getBoolean("pref_enable_sesame_workspace_search", false);
    }

    public final boolean shouldShowWorkspaceTab() {
        return this.prefs.getBoolean("pref_show_work_tab", true);
    }

    public final boolean shouldShowWorkspaceSearchBar() {
        return this.prefs.getBoolean("pref_show_workspace_search_bar", false);
    }

    /**
     * Returns true whenever the custom dock text option is off; only when it is on does the
     * separate dock-text flag decide, with false as its default.
     */
    public final boolean shouldShowDockIconText() {
        return !isCustomDockIconTextColorEnabled() || this.prefs.getBoolean("pref_enable_dock_icon_text", false);
    }

    /**
     * Maps the four stored strings to modes; for example "sb_only" gives HIDE_NAVIGATION_BAR.
     */
    public final ImmersiveMode getImmersiveMode() {
        String string = this.prefs.getString("status_navigation_bars", "show_both");
        if (string != null) {
            switch (string) {
                case "show_both":
                    return ImmersiveMode.DISABLED;
                case "hide_both":
                    return ImmersiveMode.ENABLED;
                case "sb_only":
                    return ImmersiveMode.HIDE_NAVIGATION_BAR;
                case "nav_only":
                    return ImmersiveMode.HIDE_STATUS_BAR;
                default:
                    break;
            }
        }
        // Reached for a null value or any string outside the four cases; the key is cleared and
        // the default mode is returned, so the next read starts from "show_both".
        StringHelper.logError("Immersive mode ", string, " not supported", "Prefs");
        StringHelper.removePref(this.prefs, "editor", "status_navigation_bars");
        return ImmersiveMode.DISABLED;
    }

    public final int getDrawerColumns() {
        // With no stored column count, the default comes from the live device profile;
        // getDeviceProfile throws if no LauncherAppState instance exists yet.
        return this.prefs.getInt("pref_drawer_columns", getDeviceProfile().numColumns);
    }

    public final int getDesktopColumns() {
        return this.prefs.getInt("pref_desktop_columns", getDeviceProfile().numColumns);
    }

    public final int getDockHeightPercent() {
        // Returns 100 while the toggle is off; otherwise the stored percent is clamped to the
        // resource range, so a stored 500 comes back as the resource maximum, and coerceIn throws
        // if the minimum exceeds the maximum.
        return this.prefs.getBoolean("dock_height_toggle", false) ? RangesKt.coerceIn(this.prefs.getInt("dock_height", 100), this.appContext.getResources().getInteger(R.integer.dock_height_min), this.appContext.getResources().getInteger(R.integer.dock_height_max)) : 100;
    }

    public final String getTemperatureUnit() {
        // The stored unit wins when present; otherwise the default depends on the country.
        TelephonyManager mgr = ContextCompat.getSystemService(this.appContext, TelephonyManager.class);
        String countryIso = mgr == null ? null : mgr.getNetworkCountryIso();
        // An empty network country falls back to the default locale's country; a null manager or
        // null country skips this and compares null.
        if (countryIso != null) {
            if (countryIso.length() == 0) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                countryIso = locale.getCountry();
            }
        }
        // equalsIgnoreCase accepts "us" from the network as "US"; for example "us" yields
        // "use_fahrenheit", while null or "de" yields "use_celsius".
        String defaultValue = Locale.US.getCountry().equalsIgnoreCase(countryIso) ? "use_fahrenheit" : "use_celsius";
        String string = this.prefs.getString("pref_temperature_unit", defaultValue);
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final String getWeatherLocation() {
        return this.prefs.getString("pref_weather_owm_location", null);
    }

    public final LockScreenMode getLockScreenMode() {
        // Dispatches on String.hashCode() and then equals() to confirm, since two strings can
        // share a hash.
        String string = this.prefs.getString("pref_lock_screen_mode", "screen_lock_device_admin");
        if (string != null) {
            switch (string.hashCode()) {
                case -1045832894:
                    if (string.equals("screen_lock_rooted")) {
                        return LockScreenMode.ROOT;
                    }
                    break;
                case -702122585:
                    if (string.equals("screen_lock_device_admin")) {
                        return LockScreenMode.DEVICE_ADMIN;
                    }
                    break;
                case 992831469:
                    if (string.equals("screen_lock_accessibility")) {
                        return LockScreenMode.ACCESSIBILITY;
                    }
                    break;
            }
        }
        // A null or unrecognised mode is logged, its key cleared, and DEVICE_ADMIN returned, the
        // same value as the missing-key default.
        StringHelper.logError("Screen lock mode {", string, "} not supported", "Prefs");
        StringHelper.removePref(this.prefs, "editor", "pref_lock_screen_mode");
        return LockScreenMode.DEVICE_ADMIN;
    }

    public final float getCustomIconScale() {
        // Gated by the icon text colour switch rather than a size switch; a stored 120 within the
        // resource bounds gives 1.2f, and 1.0f is returned while the switch is off.
        return !isCustomIconTextColorEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final float getCustomIconTextScale() {
        // Same clamp and division as getCustomIconScale, read from the icon text scale key.
        return !isCustomIconTextColorEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_icon_text_scale", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final float getCustomDockIconScale() {
        // Gated by the dock text colour switch; the stored percent is clamped to the iconography
        // bounds before dividing by 100.
        return !isCustomDockIconTextColorEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_dock_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final float getCustomDockIconTextScale() {
        // Same dock switch and clamp as getCustomDockIconScale, read from the dock text scale key.
        return !isCustomDockIconTextColorEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_dock_icon_text_scale", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final float getCustomWorkspaceIconScale() {
        // Gated by the workspace text colour switch; it returns 1.0f while that switch is off.
        return !isCustomWorkspaceIconTextColorEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_workspace_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final int getCustomIconTextColor() {
        // -1 is the off value; as an ARGB int it is also opaque white, so a stored white looks the
        // same to callers.
        return !this.prefs.getBoolean("pref_custom_icon_text_color_toggle", false) ? -1 : this.prefs.getInt("pref_custom_icon_text_color", -1);
    }

    public final float getCustomFolderIconScale() {
        // Gated by the folder tweaks switch, with the same iconography clamp as the other scales.
        return !isCustomFolderTweaksEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_folder_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final float getCustomFolderIconTextScale() {
        return !isCustomFolderTweaksEnabled() ? 1.0f : RangesKt.coerceIn(this.prefs.getInt("pref_custom_folder_icon_text_scale", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
    }

    public final float getNotificationDotScale() {
        // Unlike the icon scales, this percent is not clamped, so a stored 250 gives 2.5f.
        return !this.prefs.getBoolean("pref_enable_custom_notification_dot_size", false) ? 1.0f : this.prefs.getInt("pref_notification_dot_size", 100) / 100.0f;
    }

    public final float getTaskCornerRadius() {
        // Stored in dp and converted to pixels with system display metrics (unit 1 is
        // COMPLEX_UNIT_DIP); the default of 2 becomes 2dp.
        float radius = this.prefs.getInt("pref_task_corner_radius", 2);
        return TypedValue.applyDimension(1, radius, Resources.getSystem().getDisplayMetrics());
    }

    public final String getIconShapePath() {
        // An empty override means no valid override shape is set, and the system or built-in
        // default path is used instead.
        String string = getOverrideIconShape();
        return string.length() == 0 ? getDefaultIconShapePath() : string;
    }

    public final int getDockIndicatorColor() {
        return !this.prefs.getBoolean("pref_dock_indicator_color_toggle", false) ? -1 : this.prefs.getInt("pref_dock_indicator_color", -1);
    }

    public final int getDockBackgroundColor() {
        return !this.prefs.getBoolean("pref_dock_background_color_toggle", false) ? -1 : this.prefs.getInt("pref_dock_background_color", -1);
    }

    public final int getDrawerScrollIndicatorColor() {
        // Reads the accent colour twice: as the result when the toggle is off, and as the fallback
        // when the toggle is on but no colour is stored.
        return !this.prefs.getBoolean("pref_drawer_scroll_indicator_toggle", false) ? ThemeUtils.getAccentColor(this.appContext) : this.prefs.getInt("pref_drawer_scroll_indicator", ThemeUtils.getAccentColor(this.appContext));
    }

    public final int getFolderBackgroundColor() {
        return !this.prefs.getBoolean("pref_folder_background_color_toggle", false) ? -1 : this.prefs.getInt("pref_folder_background_color", -1);
    }

    public final int getNotificationBadgeColor() {
        return !this.prefs.getBoolean("pref_notification_badge_color_toggle", false) ? -1 : this.prefs.getInt("pref_notification_badge_color", -1);
    }

    public final boolean isWallpaperDimmerEnabled() {
        return this.prefs.getBoolean("wallpaper_dimmer_toggle", false);
    }

    public final int getCustomDrawerBackgroundColor() {
        if (this.prefs.getBoolean("pref_enable_custom_drawer_background", false)) {
            return this.prefs.getInt("pref_custom_drawer_background_color", -1);
        }
        return -1;
    }

    public final int getCustomDrawerBackgroundOpacity() {
        // Shares the drawer background switch with the colour getter; it returns -1 while off and
        // 100 when on but unset.
        if (this.prefs.getBoolean("pref_enable_custom_drawer_background", false)) {
            return this.prefs.getInt("pref_drawer_opacity_level", 100);
        }
        return -1;
    }

    public final int getSmartspaceColor() {
        return !this.prefs.getBoolean("pref_smartspace_color_toggle", false) ? -1 : this.prefs.getInt("pref_smartspace_color", -1);
    }

    /**
     * A custom colour overrides the theme; otherwise the theme enum's ordinal picks one of four
     * colour resources.
     */
    public final int getWorkspaceQsbColor() {
        int colorRes;
        int backgroundColor;
        if (this.prefs.getBoolean("pref_workspace_qsb_color_toggle", false)) {
            return this.prefs.getInt("pref_workspace_qsb_color", -1);
        }
        int themeOrdinal = ThemeUtils.getLauncherTheme(this.appContext).ordinal();
        if (themeOrdinal == 0) {
            colorRes = R.color.qsb_background_hotseat_default;
        } else if (themeOrdinal == 1) {
            colorRes = R.color.qsb_background_hotseat_dark;
        } else {
            if (themeOrdinal != 2) {
                if (themeOrdinal != 3) {
                    // Ordinals above 3 have no colour resource, so a theme value added later fails
                    // here instead of being given a colour.
                    throw new NoWhenBranchMatchedException();
                }
                colorRes = R.color.qsb_background_hotseat_transparent;
            } else {
                colorRes = R.color.qsb_background_hotseat_black;
            }
        }
        backgroundColor = ContextCompat.getColor(this.appContext, colorRes);
        return backgroundColor;
    }

    /**
     * Same theme-to-colour mapping as getWorkspaceQsbColor, but gated by the drawer search bar
     * toggle and key.
     */
    public final int getDrawerQsbColor() {
        int colorRes;
        int backgroundColor;
        if (this.prefs.getBoolean("pref_drawer_qsb_color_toggle", false)) {
            return this.prefs.getInt("pref_drawer_qsb_color", -1);
        }
        int themeOrdinal = ThemeUtils.getLauncherTheme(this.appContext).ordinal();
        if (themeOrdinal == 0) {
            colorRes = R.color.qsb_background_hotseat_default;
        } else if (themeOrdinal == 1) {
            colorRes = R.color.qsb_background_hotseat_dark;
        } else {
            if (themeOrdinal != 2) {
                if (themeOrdinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                colorRes = R.color.qsb_background_hotseat_transparent;
            } else {
                colorRes = R.color.qsb_background_hotseat_black;
            }
        }
        backgroundColor = ContextCompat.getColor(this.appContext, colorRes);
        return backgroundColor;
    }

    public final int getGiconQsbColor() {
        // Follows the workspace search bar colour toggle, not a separate key; with it off, the
        // coloured-G option gives the accent colour, and otherwise -1.
        return this.prefs.getBoolean("pref_workspace_qsb_color_toggle", false) ? this.prefs.getInt("pref_gicon_qsb_color", -1) : shouldShowSearchBarColoredG() ? ThemeUtils.getAccentColor(this.appContext) : -1;
    }

    public final int getGiconQsbDrawerColor() {
        // Same as getGiconQsbColor but keyed to the drawer search bar toggle and the drawer G
        // colour.
        return this.prefs.getBoolean("pref_drawer_qsb_color_toggle", false) ? this.prefs.getInt("pref_gicon_qsb_drawer_color", -1) : shouldShowSearchBarColoredG() ? ThemeUtils.getAccentColor(this.appContext) : -1;
    }

    public final String getSwipeUpAction() {
        String string = this.prefs.getString("pref_swipe_up_action", "all_apps");
        // Non-null because the lookup has a non-null default; only an explicitly stored null would
        // fail this check.
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final boolean isGradientGlowEnabled() {
        return this.prefs.getBoolean("pref_enable_custom_gradient_glow", false);
    }

    public final int getGradientTopGlowColor() {
        // Every glow getter returns -1 while the gradient glow switch is off, so -1 can stand for
        // both "off" and a stored white.
        return !isGradientGlowEnabled() ? -1 : this.prefs.getInt("pref_enable_custom_gradient_top_glow_color", -1);
    }

    public final int getGradientBottomGlowColor() {
        return !isGradientGlowEnabled() ? -1 : this.prefs.getInt("pref_enable_custom_gradient_bottom_glow_color", -1);
    }

    public final int getGlowOpacity() {
        // Opacity and overflow default to 100 when the switch is on but no value is stored.
        return !isGradientGlowEnabled() ? -1 : this.prefs.getInt("pref_glow_opacity", 100);
    }

    public final int getGlowOverflow() {
        return !isGradientGlowEnabled() ? -1 : this.prefs.getInt("pref_glow_overflow", 100);
    }

    public final int getTextStyle() {
        // Stored as a string holding an integer; parseInt throws NumberFormatException if the
        // stored text is not numeric.
        String string = this.prefs.getString("pref_text_style", String.valueOf(0));
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNullExpressionValue(string, "prefs.getString(KEY_TEXT…face.NORMAL.toString())!!");
        return Integer.parseInt(string);
    }

    public final boolean isCondensedTextEnabled() {
        return this.prefs.getBoolean("pref_use_condensed_text", true);
    }

    public final int getDrawIconShapeColor() {
        return this.prefs.getInt("pref_draw_icon_shape_color_mode_color", -1);
    }

    public final boolean isSesameSearchEnabled() {
        return this.prefs.getBoolean("pref_enable_sesame_search", false);
    }

    public final boolean isCustomWorkspaceIconTextColorEnabled() {
        return this.prefs.getBoolean("pref_enable_custom_workspace_icon_text_color", false);
    }

    public final int getCustomWorkspaceIconTextColor() {
        return !this.prefs.getBoolean("pref_custom_workspace_icon_text_color_toggle", false) ? -1 : this.prefs.getInt("pref_custom_workspace_icon_text_color", -1);
    }

    public final int getCustomFolderIconTextColor() {
        return !this.prefs.getBoolean("pref_custom_folder_icon_text_color_toggle", false) ? -1 : this.prefs.getInt("pref_custom_folder_icon_text_color", -1);
    }

    public final boolean isCustomDockIconTextColorEnabled() {
        return this.prefs.getBoolean("pref_enable_custom_dock_icon_text_color", false);
    }

    public final boolean isCustomIconTextColorEnabled() {
        return this.prefs.getBoolean("pref_enable_custom_icon_text_color", false);
    }

    public final boolean isCustomFolderTweaksEnabled() {
        return this.prefs.getBoolean("pref_enable_custom_folder_tweaks", false);
    }

    public final int getIconographySizeMin() {
        return this.appContext.getResources().getInteger(R.integer.iconography_size_min);
    }

    public final int getIconographySizeMax() {
        return this.appContext.getResources().getInteger(R.integer.iconography_size_max);
    }

    public final String getOverrideIconShape() {
        String string = this.prefs.getString("pref_override_icon_shape", "");
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNullExpressionValue(string, "prefs.getString(KEY_OVERRIDE_ICON_SHAPE, \"\")!!");
        // A stored shape is kept only if it appears in the resource array of allowed paths;
        // anything else is passed to removePref.
        String[] stringArray = this.appContext.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr…pe_override_paths_values)");
        if (ArraysKt.indexOf(stringArray, string) == -1) {
            StringHelper.removePref(this.prefs, "editor", "pref_override_icon_shape");
        }
        // Reads the key again, so the result reflects any removal above; when the key is gone the
        // default "" comes back.
        String shape = this.prefs.getString("pref_override_icon_shape", "");
        Intrinsics.checkNotNull(shape);
        return shape;
    }

    public final String getDefaultIconShapePath() {
        // getIdentifier returns 0 when the platform has no config_icon_mask string; the app's
        // round path is used in that case.
        int resId = this.appContext.getResources().getIdentifier("config_icon_mask", "string", "android");
        if (resId == 0) {
            resId = R.string.round_icon_shape_path;
        }
        String string = this.appContext.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        return string;
    }

    public final InvariantDeviceProfile getDeviceProfile() {
        // getInstanceNoCreate does not build the app state, so the null check throws when it does
        // not exist yet.
        LauncherAppState instanceNoCreate = LauncherAppState.getInstanceNoCreate();
        Intrinsics.checkNotNullExpressionValue(instanceNoCreate, "LauncherAppState.getInstanceNoCreate()");
        InvariantDeviceProfile invariantDeviceProfile = instanceNoCreate.getInvariantDeviceProfile();
        Intrinsics.checkNotNullExpressionValue(invariantDeviceProfile, "LauncherAppState.getInst…().invariantDeviceProfile");
        return invariantDeviceProfile;
    }
}
