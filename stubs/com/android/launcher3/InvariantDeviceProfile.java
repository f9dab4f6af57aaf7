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

    public InvariantDeviceProfile(Context context) {
        SharedPreferences prefs = App.getSharedPrefs();
        numColumns = prefs.getInt("pref_desktop_columns", 5);
        rows = prefs.getInt("pref_desktop_rows", 5);
        hotseatColumns = prefs.getInt("pref_hotseat_columns", 5);
        numHotseatPages = prefs.getInt("pref_hotseat_pages", 1);
    }

    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile(context, this);
    }
}
