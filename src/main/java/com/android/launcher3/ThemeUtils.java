/*
 * Reads theme settings from the app's shared preferences and the current configuration.
 * getLauncherTheme combines both: it maps the stored theme key to a ThemeType, uses
 * isNightModeActive to decide whether an auto_ key applies, and clears keys it does not recognise.
 * getAccentColor falls back to the first color in the launcher accent array when no color is
 * stored.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import projekt.launcher.App;
import projekt.launcher.R;

public final class ThemeUtils {
    public static final ThemeUtils INSTANCE = new ThemeUtils();

    public static final boolean isNightModeActive(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        Resources resources = applicationContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.applicationContext.resources");
        // Masks the night bits of uiMode (0x30) and compares them with the night-yes value 0x20,
        // so both undefined and explicit not-night give false.
        return (resources.getConfiguration().uiMode & 0x30) == 32;
    }

    public static final int getAccentColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int[] intArray = context.getResources().getIntArray(R.array.launcher_accent_colors);
        Intrinsics.checkNotNullExpressionValue(intArray, "context.resources.getInt…y.launcher_accent_colors)");
        // A stored color wins; the array is read only for its first entry, which serves as the
        // default.
        return App.getSharedPrefs().getInt("pref_launcher_accent_color", intArray[0]);
    }

    public static final ThemeType getLauncherTheme(Context context) {
        ThemeType themeType = ThemeType.TRANSPARENT;
        ThemeType themeType2 = ThemeType.LIGHT;
        Intrinsics.checkNotNullParameter(context, "context");
        App.Companion companion = App.Companion;
        // Example: a stored auto_black_theme gives BLACK with night mode on and LIGHT with it off;
        // a missing key reads as transparent_theme and gives TRANSPARENT.
        String string = App.getSharedPrefs().getString("pref_launcher_theme", "transparent_theme");
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNullExpressionValue(string, "preferences.getString(LA…R_THEME, DEFAULT_THEME)!!");
        // "auto_" themes fall back to the light theme while night mode is off
        if (!StringsKt.startsWith(string, "auto_", false) || isNightModeActive(context)) {
            String string2 = App.getSharedPrefs().getString("pref_launcher_theme", "transparent_theme");
            // A null value, or a key not matched by any case below, falls through to the reset.
            if (string2 != null) {
                switch (string2) {
                    case "transparent_theme":
                        return themeType;
                    case "auto_dark_theme":
                        return ThemeType.DARK;
                    case "dark_theme":
                        return ThemeType.DARK;
                    case "black_theme":
                        return ThemeType.BLACK;
                    case "auto_black_theme":
                        return ThemeType.BLACK;
                    case "auto_transparent_theme":
                        return themeType;
                    case "light_theme":
                        return themeType2;
                    default:
                        break;
                }
            }
            // Unknown stored theme: reset it to the default
            SharedPreferences.Editor edit = App.getSharedPrefs().edit();
            Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
            edit.remove("pref_launcher_theme");
            // commit writes synchronously, so the next read already sees the default
            // transparent_theme.
            edit.commit();
            return themeType;
        }
        return themeType2;
    }
}
