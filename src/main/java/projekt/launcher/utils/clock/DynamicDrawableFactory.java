/*
 * Builds launcher icon drawables and puts animated clock drawables in place of plain icons for app
 * entries where it can. newIcon looks up the item's icon cache entry to decide whether a custom
 * icon exists. It then tries getClockIcon, which reads per-app clock metadata from the icons
 * handler, and after that the built-in clock component, which uses drawableCache's shared clock
 * builder. Each clock drawable it creates is added to the clockDrawables list of clockCache or
 * drawableCache. Items that match neither path go to the superclass.
 */
package projekt.launcher.utils.clock;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Process;

import com.android.launcher3.ClockCache;
import com.android.launcher3.ClockUtils;
import com.android.launcher3.DrawableCache;
import com.android.launcher3.DrawableFactory;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.IconCache;
import com.android.launcher3.IconNormalizer;
import com.android.launcher3.IconOverlayState;
import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconsHandler;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherIcons;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.PulsingIconDrawable;
import com.android.launcher3.compat.LauncherAppsCompat;

import java.util.Map;
import java.util.Objects;

public final class DynamicDrawableFactory extends DrawableFactory {

    /**
     * Held as given and passed to both caches, to LauncherAppState and to LauncherIcons.
     */
    public final Context appContext;
    /**
     * Its context feeds the icon normalizer, and its clockDrawables list collects every drawable
     * made by getClockIcon.
     */
    public final ClockCache clockCache;
    /**
     * Supplies clockBuilder for the built-in clock component and collects those drawables in its
     * own clockDrawables list.
     */
    public final DrawableCache drawableCache;

    public DynamicDrawableFactory(Context context) {
        appContext = context;
        clockCache = new ClockCache(appContext);
        drawableCache = new DrawableCache(appContext);
    }

    /**
     * @return the handler to manage icons
     */
    public final IconsHandler getIconsHandler() {
        // Looked up again on each call, so callers get the handler the app state holds at that
        // moment.
        LauncherAppState launcherAppState = LauncherAppState.getInstance(appContext);
        return launcherAppState.iconsHandler;
    }

    /**
     * Returns null unless clocks are supported, the item type is 0, the user is the current
     * process user, there is no custom icon, the item has a target component and that component's
     * mapped clock name has metadata.
     */
    public final FastBitmapDrawable getClockIcon(ItemInfo info, boolean hasCustomIcon, IconsHandler handler, Bitmap bitmap) {
        // 0: application entry
        if (ClockUtils.CLOCKS_SUPPORTED && info.itemType == 0
                && Objects.equals(info.user, Process.myUserHandle())) {
            if (hasCustomIcon) {
                return null;
            }
            // The map key is String.valueOf of the component, so a null component looks up the key
            // "null"; the null check below keeps that result from being used.
            String componentName = handler.clockNames.get(String.valueOf(info.getTargetComponent()));
            Map<String, ClockCache.Metadata> clocks = handler.customClocks;
            if (info.getTargetComponent() != null) {
                ClockCache.Metadata metadata = clocks.get(componentName);
                if (metadata != null) {
                    Drawable drawable = handler.loadDrawable(null, componentName);
                    Context context = clockCache.context;
                    IconOverlayState builder = new IconOverlayState();
                    // mutate() gives this drawable its own state, so later changes to its layers
                    // do not reach other drawables loaded from the same resource.
                    builder.drawable = drawable.mutate();
                    builder.hourLayerIndex = metadata.hourLayerIndex;
                    builder.minuteLayerIndex = metadata.minuteLayerIndex;
                    builder.secondLayerIndex = metadata.secondLayerIndex;
                    builder.defaultHour = metadata.defaultHour;
                    builder.defaultMinute = metadata.defaultMinute;
                    builder.defaultSecond = metadata.defaultSecond;
                    IconNormalizer normalizer = IconNormalizer.getInstance(context);
                    Drawable builderDrawable = builder.drawable;
                    // The scale is measured on the mutated drawable and stored with the layer
                    // settings.
                    builder.scale = normalizer.getScale(builderDrawable, null, null, null);
                    LayerDrawable layerDrawable = builder.getLayerDrawable();
                    if (layerDrawable != null) {
                        // Drop layer indices that the drawable does not have
                        int numberOfLayers = layerDrawable.getNumberOfLayers();
                        int hourLayerIndex = builder.hourLayerIndex;
                        // With a drawable of 3 layers, an hour index of 3 or -2 is reset to -1,
                        // while an index of 2 is kept; the minute and second indices are checked
                        // the same way.
                        if (hourLayerIndex < 0 || hourLayerIndex >= numberOfLayers) {
                            builder.hourLayerIndex = -1;
                        }
                        int minuteLayerIndex = builder.minuteLayerIndex;
                        if (minuteLayerIndex < 0 || minuteLayerIndex >= numberOfLayers) {
                            builder.minuteLayerIndex = -1;
                        }
                        int secondLayerIndex = builder.secondLayerIndex;
                        if (secondLayerIndex < 0 || secondLayerIndex >= numberOfLayers) {
                            builder.secondLayerIndex = -1;
                        }
                    }
                    IconOverlayState builderCopy = builder.copy();
                    // The drawable receives builder.copy() rather than builder itself.
                    PulsingIconDrawable fbd = new PulsingIconDrawable(bitmap, builderCopy);
                    clockCache.clockDrawables.add(fbd);
                    return fbd;
                }
            }
        }
        return null;
    }

    @Override
    public FastBitmapDrawable newIcon(ItemInfoWithIcon info) {

        // Items without an intent skip all clock handling and go straight to the superclass.
        if (info.getIntent() != null) {
            LauncherActivityInfo componentInfo = LauncherAppsCompat.getInstance(appContext).resolveActivity(info.getIntent(), info.user);
            LauncherAppState launcherAppState = LauncherAppState.getInstance(appContext);
            IconCache iconCache = launcherAppState.iconCache;
            IconCache.CacheEntry cacheEntry = iconCache.getEntry(componentInfo);
            // True only when an entry exists, is valid, and has both a title and a bitmap.
            boolean hasCustomIcon = cacheEntry != null && cacheEntry.isValid && cacheEntry.title != null && cacheEntry.bitmap != null;

            // Preview items check the built-in clock first, ignoring hasCustomIcon, and never
            // apply the mask path below.
            if (info instanceof IconPreviewItem) {
                if (getIconsHandler().isClockEnabled() && ClockUtils.CLOCKS_SUPPORTED && info.itemType == 0) {
                    // The built-in clock is matched by its exact component and only for the
                    // current process user.
                    if (Objects.equals(DrawableCache.CLOCK_COMPONENT, info.getTargetComponent()) &&
                            Objects.equals(info.user, Process.myUserHandle())) {

                        Bitmap iconBitmap = info.iconBitmap;
                        PulsingIconDrawable clockIcon = new PulsingIconDrawable(iconBitmap, drawableCache.clockBuilder.copy());
                        drawableCache.clockDrawables.add(clockIcon);
                        return clockIcon;
                    }
                }
                IconsHandler handler = getIconsHandler();
                Bitmap iconBitmap = info.iconBitmap;
                FastBitmapDrawable clockIcon = getClockIcon(info, hasCustomIcon, handler, iconBitmap);
                FastBitmapDrawable newIcon = clockIcon != null ? clockIcon : super.newIcon(info);
                return newIcon;
            }
            IconsHandler handler = getIconsHandler();
            Bitmap iconBitmap = info.iconBitmap;
            // For other items, per-app clock metadata wins over the built-in clock, and the
            // built-in clock is used only when no custom icon exists.
            FastBitmapDrawable clockIcon = getClockIcon(info, hasCustomIcon, handler, iconBitmap);
            if (clockIcon != null) return clockIcon;
            if (!hasCustomIcon && getIconsHandler().isClockEnabled() && ClockUtils.CLOCKS_SUPPORTED && info.itemType == 0) {
                if (Objects.equals(DrawableCache.CLOCK_COMPONENT, info.getTargetComponent()) &&
                        Objects.equals(info.user, Process.myUserHandle())) {

                    Bitmap clockBitmap = info.iconBitmap;
                    PulsingIconDrawable icon = new PulsingIconDrawable(clockBitmap, drawableCache.clockBuilder.copy());
                    drawableCache.clockDrawables.add(icon);

                    // The pulsing drawable stays registered in clockDrawables even when a masked
                    // icon is returned instead. The masked path draws it into a static badged
                    // bitmap, where the second argument is whether the item sits on the desktop.
                    if (info.showMaskIcon) {
                        LauncherIcons li = LauncherIcons.obtain(appContext);
                        Drawable MaskDrawable = LauncherIcons.obtain(appContext).createIconDrawable(icon);
                        Bitmap bm = li.createBadgedIconBitmap(MaskDrawable,
                                info.container == LauncherSettings.Favorites.CONTAINER_DESKTOP, true);
                        FastBitmapDrawable fbdrawable = new FastBitmapDrawable(bm, 0);
                        return fbdrawable;
                    } else {

                        return icon;
                    }
                }
            }
        }

        // Default path for items with no intent, or for items that no clock path matched.
        FastBitmapDrawable newIcon = super.newIcon(info);
        return newIcon;
    }
}
