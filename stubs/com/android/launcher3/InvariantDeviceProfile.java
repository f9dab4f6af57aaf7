// Stand-in for the launcher base's grid profile (host program, not in this repository): the grid the
// settings store (pref_desktop_columns, pref_desktop_rows, pref_hotseat_columns), 5 x 5 with 5 dock
// icons where none is stored.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

import projekt.launcher.App;

public class InvariantDeviceProfile {
    public static final MainThreadInitializedObject<InvariantDeviceProfile> INSTANCE =
            new MainThreadInitializedObject<>(InvariantDeviceProfile::new);

    public final int numColumns;
    public final int rows;
    public final int hotseatColumns;
    public final int numHotseatPages;
    /** rows, under the name the grid migration and widget sizing use. */
    public final int numRows;
    /** The device profiles of the two orientations. */
    public final DeviceProfile portraitProfile;
    public final DeviceProfile landscapeProfile;
    /** The icon size in dp. */
    public final float iconSize = 48f;

    public InvariantDeviceProfile(Context context) {
        SharedPreferences prefs = App.getSharedPrefs();
        numColumns = prefs.getInt("pref_desktop_columns", 5);
        rows = prefs.getInt("pref_desktop_rows", 5);
        hotseatColumns = prefs.getInt("pref_hotseat_columns", 5);
        numHotseatPages = prefs.getInt("pref_hotseat_pages", 1);
        numRows = rows;
        portraitProfile = new DeviceProfile(context, this, false);
        landscapeProfile = new DeviceProfile(context, this, true);
    }

    public DeviceProfile getDeviceProfile(Context context) {
        // Makes a new profile on each call; Launcher3 hands back one it has already built for the
        // current display.
        return new DeviceProfile(context, this);
    }

    /** The preview cell of an icon (settings previews): top padding, base height and drawer cell height in px. */
    public PreviewSettings getPreviewSettings(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int iconPx = Math.round(iconSize * density);
        int padding = Math.round(8 * density);
        int labelPx = Math.round(20 * density);
        return new PreviewSettings(padding, iconPx + labelPx, iconPx + labelPx + 3 * padding);
    }

    public static class PreviewSettings {
        public final int paddingTop;
        public final int paddingStart;
        public final int drawerHeight;

        public PreviewSettings(int paddingTop, int paddingStart, int drawerHeight) {
            this.paddingTop = paddingTop;
            this.paddingStart = paddingStart;
            this.drawerHeight = drawerHeight;
        }
    }
}
