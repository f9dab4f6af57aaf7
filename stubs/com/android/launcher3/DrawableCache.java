// Stand-in for the launcher base's stock live clock (host program, not in this repository): the clock
// app's hands as its launcher activity's meta-data names them, and the clock icons made from them,
// which follow the time zone. Only the members the app calls.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Set;

public class DrawableCache {
    public static final ComponentName CLOCK_COMPONENT =
            new ComponentName("com.google.android.deskclock", "com.android.deskclock.DeskClock");
    private static final String KEY = "com.google.android.apps.nexuslauncher.";

    public final IconOverlayState clockBuilder;
    public final Set<PulsingIconDrawable> clockDrawables;

    public DrawableCache(Context context) {
        clockDrawables = new TimeZoneTracker(context).receivers;
        clockBuilder = loadClock(context);
    }

    private static IconOverlayState loadClock(Context context) {
        IconOverlayState layers = new IconOverlayState();
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(CLOCK_COMPONENT.getPackageName(),
                    PackageManager.GET_META_DATA | PackageManager.GET_UNINSTALLED_PACKAGES);
            Bundle metaData = app.metaData;
            if (metaData == null) return layers;
            int drawableId = metaData.getInt(KEY + "LEVEL_PER_TICK_ICON_ROUND", 0);
            if (drawableId == 0) return layers;
            Resources res = pm.getResourcesForApplication(app);
            layers.drawable = res.getDrawable(drawableId, null).mutate();
            layers.hourLayerIndex = metaData.getInt(KEY + "HOUR_LAYER_INDEX", -1);
            layers.minuteLayerIndex = metaData.getInt(KEY + "MINUTE_LAYER_INDEX", -1);
            layers.secondLayerIndex = metaData.getInt(KEY + "SECOND_LAYER_INDEX", -1);
            layers.defaultHour = metaData.getInt(KEY + "DEFAULT_HOUR", 0);
            layers.defaultMinute = metaData.getInt(KEY + "DEFAULT_MINUTE", 0);
            layers.defaultSecond = metaData.getInt(KEY + "DEFAULT_SECOND", 0);
            layers.scale = IconNormalizer.getInstance(context).getScale(layers.drawable, null, null, null);
            layers.overlay = layers.getLayerDrawable();
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            // No clock app, or no clock drawable: clock icons keep their still image.
        }
        return layers;
    }
}
