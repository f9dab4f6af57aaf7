// Stand-in: the launcher base's wallpaper colour watcher (host program, not in this repository): its
// listeners hear of each wallpaper change.
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperColorTracker extends BroadcastReceiver {
    private static WallpaperColorTracker sInstance;

    public final List<OnColorsChangedListener> listeners = new ArrayList<>();

    public interface OnColorsChangedListener {
        void onExtractedColorsChanged(WallpaperColorTracker wallpaperColorTracker);
    }

    public static synchronized WallpaperColorTracker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WallpaperColorTracker();
            context.getApplicationContext().registerReceiver(sInstance, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        }
        return sInstance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (OnColorsChangedListener listener : new ArrayList<>(listeners)) {
            listener.onExtractedColorsChanged(this);
        }
    }
}
