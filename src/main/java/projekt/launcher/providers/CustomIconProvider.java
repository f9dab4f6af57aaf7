/*
 * Chooses the drawable shown for launcher items, layering per-item icon choices over the stock
 * icon lookup. getItemIcon handles items: shortcuts use their own stored choice, while other items
 * go through getThemedIcon and then getIcon. getIcon consults the icon cache entry for the
 * activity before falling back to the parent provider or the icon handler. A choice is a pair of
 * names: both empty means a stored bitmap, pack "Default" means another app's icon, and anything
 * else names a drawable in a pack.
 */
package projekt.launcher.providers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.DrawableFactory;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.IconCache;
import com.android.launcher3.IconProvider;
import com.android.launcher3.IconsHandler;
import com.android.launcher3.LauncherIcons;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.TimeZoneTracker;
import com.android.launcher3.compat.LauncherAppsCompat;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides icons from icon packs and user-chosen custom icons.
 */
public final class CustomIconProvider extends IconProvider {

    /**
     * Used on every lookup for resources, the package manager and the LauncherAppState singleton.
     */
    public final Context context;

    public CustomIconProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        new TimeZoneTracker(context);
    }

    /**
     * Returns null unless ActivityInfoUtils.isAtLeastO is set, info carries an icon and theming is
     * off. Otherwise it looks up the name recorded for the component's string form. When that name
     * is among the handler's known names, it builds a fresh icon for the item through
     * DrawableFactory.
     */
    public final Drawable getThemedIcon(ItemInfo info, IconsHandler iconCache, ComponentName componentName) {
        if (!ActivityInfoUtils.isAtLeastO || !(info instanceof ItemInfoWithIcon)
                || iconCache.isThemeEnabled()) return null;

        String componentKey = componentName.toString();
        String iconPack = iconCache.componentIconNames.get(componentKey);

        if (iconCache.knownIconNames.containsKey(iconPack)) {
            DrawableFactory iconFactory = DrawableFactory.get(context);
            return iconFactory.newIcon((ItemInfoWithIcon) info);
        }

        return null;
    }

    @Override
    public Drawable getIcon(LauncherActivityInfo info, int i, boolean flag) {
        LauncherAppState appState = LauncherAppState.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(appState, "LauncherAppState.getInstance(context)");
        IconsHandler iconCache = appState.iconsHandler;

        LauncherAppState appState2 = LauncherAppState.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(appState2, "LauncherAppState.getInstance(context)");
        IconCache defaultIconCache = appState2.iconCache;
        IconCache.CacheEntry cacheEntry = defaultIconCache.getEntry(info);
        // Every path inside this block returns, so a valid entry never reaches the theming
        // fallback below.
        if (cacheEntry != null && cacheEntry.isValid) {
            Intrinsics.checkNotNull(cacheEntry);
            String iconPackage = cacheEntry.packageName;
            String iconName = cacheEntry.iconName;
            // When both names are present and empty, the entry marks a user-picked image, so the
            // cached bitmap is returned as is.
            if (iconName != null && iconPackage != null && iconName.length() == 0 && iconPackage.length() == 0) {
                android.content.res.Resources resources = context.getResources();
                Bitmap bitmap = cacheEntry.bitmap;
                return new BitmapDrawable(resources, bitmap);
            }
            // With pack "Default", iconName is read as a package name and that app's own icon is
            // used. If the package is not found, the pack lookup below runs with "Default" as the
            // pack name.
            if (iconName != null && Intrinsics.areEqual("Default", iconPackage)) {
                try {
                    android.content.pm.PackageManager packageManager =
                            context.getPackageManager();
                    Drawable drawable = packageManager.getApplicationIcon(iconName);
                    Intrinsics.checkNotNullExpressionValue(drawable,
                            "context.packageManager.g\u2026ApplicationIcon(iconName)");
                    return drawable;
                } catch (PackageManager.NameNotFoundException ignored) {}
            }

            Iterable<String> drawables = iconCache.getDrawableNames(iconPackage);
            Intrinsics.checkNotNullExpressionValue(drawables, "drawables");
            for (String componentName : drawables) {
                if (componentName != null)
                    if (Intrinsics.areEqual(componentName, iconName)) iconName = componentName;
            }

            // When the pack has no such drawable, the cached bitmap is shown instead. If the entry
            // holds no bitmap, the user's default icon is used.
            Drawable drawable = iconCache.getDrawable(iconPackage, iconName);
            if (drawable != null) {
                return drawable;
            } else {
                android.content.res.Resources resources = context.getResources();
                Intrinsics.checkNotNull(info);
                UserHandle user = info.getUser();
                Bitmap bitmap = cacheEntry.bitmap;
                if (bitmap == null) {
                    bitmap = defaultIconCache.getDefaultIcon(user).bitmap;
                }
                return new BitmapDrawable(resources, bitmap);
            }
        }

        Intrinsics.checkNotNullExpressionValue(iconCache, "handler");
        // Without a valid entry, the parent provider is tried only when theming is on. A null from
        // it, or theming off, leads to the handler's drawable for the component, looked up with
        // null when info is null.
        if (iconCache.isThemeEnabled()) {
            Drawable defaultDrawable = super.getIcon(info, i, flag);
            if (defaultDrawable != null) return defaultDrawable;
        }

        Drawable defaultDrawable = iconCache.getDrawableForComponent(
                info != null ? info.getComponentName() : null);
        Intrinsics.checkNotNullExpressionValue(defaultDrawable,
                "handler.getDrawableIconF\u2026ivityInfo?.componentName)");
        return defaultDrawable;
    }

    /**
     * Resolves the activity that the item's intent opens for its user, then picks an icon by item
     * kind. A themed lookup throws if the item has no target component.
     */
    public final Drawable getItemIcon(ItemInfo info, int i, boolean flag) {
        Intrinsics.checkNotNullParameter(info, "info");
        LauncherActivityInfo componentName = LauncherAppsCompat.getInstance(context)
                .resolveActivity(info.getIntent(), info.user);
        LauncherAppState appState = LauncherAppState.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(appState, "LauncherAppState.getInstance(context)");
        IconsHandler iconCache = appState.iconsHandler;
        ComponentName item = info.getTargetComponent();

        Drawable itemIcon;
        if (info instanceof ShortcutInfo) {
            Bitmap bitmap;
            ShortcutInfo shortcutInfo = (ShortcutInfo) info;
            String iconName = shortcutInfo.iconName;
            boolean z = false;
            // The stored choice applies only when both name and pack are set; otherwise the
            // shortcut goes straight to the type-based branches.
            if (iconName != null && shortcutInfo.iconPackPackageName != null) z = true;
            if (z) {
                Intrinsics.checkNotNull(iconName);
                Intrinsics.checkNotNullExpressionValue(iconName, "info.iconName!!");
                String iconPack = shortcutInfo.iconPackPackageName;
                Intrinsics.checkNotNull(iconPack);

                // User custom icon
                if (iconName.length() == 0 && iconPack.length() == 0) {
                    return new BitmapDrawable(context.getResources(), shortcutInfo.iconBitmap);
                }
                else if (Intrinsics.areEqual("Default", iconPack)) {
                    try {
                        android.content.pm.PackageManager packageManager =
                                context.getPackageManager();

                        Drawable drawable = packageManager.getApplicationIcon(iconName);
                        Intrinsics.checkNotNullExpressionValue(drawable,
                                "context.packageManager.g\u2026ApplicationIcon(iconName)");
                        return drawable;

                    } catch (PackageManager.NameNotFoundException ignored) {}
                }
                Iterable<String> drawables = iconCache.getDrawableNames(iconPack);
                Intrinsics.checkNotNullExpressionValue(drawables, "drawables");
                for (String drawableName : drawables) {
                    if (drawableName != null)
                        if (Intrinsics.areEqual(drawableName, iconName)) iconName = drawableName;
                }

                // Unlike getIcon, a null here falls through to the type-based branches rather than
                // to a cached bitmap.
                Drawable drawable = iconCache.getDrawable(iconPack, iconName);
                if (drawable != null) return drawable;
            }

            // Type 0 builds the icon from the resolved activity. Any other type uses the bitmap
            // stored on the shortcut, shown as disabled when the item is.
            if (info.itemType == 0) {
                // Every exit from this branch calls recycle exactly once, pairing with obtain;
                // keep that when adding a return.
                LauncherIcons iconCache2 = LauncherIcons.obtain(context);
                Drawable drawable = super.getIcon(componentName, i, flag);

                // With masking requested and theming on, the parent provider's icon is masked
                // directly. The desktop flag is set when the item sits in the desktop container.
                if (drawable != null && shortcutInfo.showMaskIcon) {
                    Intrinsics.checkNotNullExpressionValue(iconCache, "handler");
                    if (iconCache.isThemeEnabled()) {
                        Bitmap bitmap2 = iconCache2.toBitmap(drawable);
                        bitmap = iconCache2.getMaskedBitmap(bitmap2,
                                info.container == LauncherSettings.Favorites.CONTAINER_DESKTOP, shortcutInfo.showMaskIcon);
                        iconCache2.recycle();
                        return new FastBitmapDrawable(bitmap, 0);
                    }
                }

                // Otherwise the parent's result is discarded and this class's getIcon is used, so
                // cache-entry choices apply.
                drawable = getIcon(componentName, i, flag);

                if (shortcutInfo.showMaskIcon) {
                    Bitmap bitmap2 = iconCache2.toBitmap(drawable);
                    bitmap = iconCache2.getMaskedBitmap(bitmap2,
                            info.container == LauncherSettings.Favorites.CONTAINER_DESKTOP, shortcutInfo.showMaskIcon);
                    iconCache2.recycle();
                    itemIcon = new FastBitmapDrawable(bitmap, 0);
                }

                else {
                    iconCache2.recycle();
                    Intrinsics.checkNotNullExpressionValue(iconCache, "handler");
                    Intrinsics.checkNotNull(item);
                    // Unmasked icons still prefer a themed icon, which getThemedIcon returns only
                    // when theming is off.
                    Drawable themedIcon = getThemedIcon(info, iconCache, item);
                    if (themedIcon != null) return themedIcon;
                    return drawable;
                }
            }
            else {
                DrawableFactory iconFactory = DrawableFactory.get(context);
                bitmap = shortcutInfo.iconBitmap;
                Objects.requireNonNull(iconFactory);
                FastBitmapDrawable fastBitmapDrawable = new FastBitmapDrawable(bitmap, 0);
                fastBitmapDrawable.setIsDisabled(info.isDisabled());
                Intrinsics.checkNotNullExpressionValue(fastBitmapDrawable,
                        "iconDrawable");
                return fastBitmapDrawable;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(iconCache, "handler");
            Intrinsics.checkNotNull(item);
            Drawable themedIcon = getThemedIcon(info, iconCache, item);
            itemIcon = themedIcon == null ? getIcon(componentName, i, flag) : themedIcon;
        }
        return itemIcon;
    }
}
