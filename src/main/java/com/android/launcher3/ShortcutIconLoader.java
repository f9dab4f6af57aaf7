/*
 * Background loader that rebuilds a shortcut's icon and returns the updated ShortcutInfo. Ordinary
 * shortcuts are refreshed from the compat shortcut, then get a shortcut icon applied. Sesame
 * shortcuts keep their stored bitmap, which is redrawn and combined with an icon loaded for the
 * target component. A LauncherIcons instance is obtained first and recycled before the result is
 * returned.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

public class ShortcutIconLoader extends BackgroundLoader {
    public final ShortcutInfoCompat callback;
    public final ExecutorProvider host;
    public final ShortcutInfo shortcutInfo;

    public ShortcutIconLoader(ExecutorProvider executorProvider, ShortcutInfo shortcutInfo, ShortcutInfoCompat shortcut) {
        this.host = executorProvider;
        this.shortcutInfo = shortcutInfo;
        this.callback = shortcut;
    }

    @Override
    public Object load() {
        LauncherIcons iconCache = LauncherIcons.obtain(this.host.owner.context);
        ShortcutInfo shortcutInfo = this.shortcutInfo;
        if (!shortcutInfo.isSesameShortcut) {
            shortcutInfo.updateFromDeepShortcutInfo(this.callback, this.host.owner.context);
            iconCache.createShortcutIcon(this.callback, true, null).applyTo(this.shortcutInfo);
        } else {
            FastBitmapDrawable fastBitmapDrawable = new FastBitmapDrawable(shortcutInfo.iconBitmap, 0);
            LooperExecutor looperExecutor = LauncherAppState.getInstance(iconCache.context).executor;
            Bitmap iconBitmap = iconCache.createIconBitmap(fastBitmapDrawable, 0);
            String str = this.shortcutInfo.sesameShortcutComponentName;
            // An empty or null stored name falls back to the shortcut's target component.
            // Otherwise the flattened name is parsed.
            ComponentName componentName = TextUtils.isEmpty(str) ? this.shortcutInfo.getTargetComponent() : ComponentName.unflattenFromString(str);
            IconPreviewItem iconPreviewItem = new IconPreviewItem();
            iconPreviewItem.user = this.shortcutInfo.user;
            iconPreviewItem.componentName = componentName;
            // The item is shaped like a launcher app entry (MAIN action, LAUNCHER category,
            // explicit component) for loadIcon to look up.
            iconPreviewItem.intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(componentName);
            looperExecutor.loadIcon(iconPreviewItem, false);
            // This is read only after loadIcon has filled in the item.
            int iconColor = iconPreviewItem.iconColor;
            int iconSize = iconCache.iconBitmapSize;
            // Draws a square bitmap of the cache's icon size through IconDrawCallback, using the
            // redrawn bitmap and the loaded item.
            Bitmap badgedBitmap = BitmapRenderer.createBitmap(iconSize, iconSize, new IconDrawCallback(iconCache, iconBitmap, iconPreviewItem));
            ShortcutInfo shortcutInfo2 = this.shortcutInfo;
            shortcutInfo2.iconBitmap = badgedBitmap;
            shortcutInfo2.iconColor = iconColor;
        }
        // This runs after both branches and releases the instance obtained at the start, so
        // iconCache must not be used afterwards.
        iconCache.recycle();
        return this.shortcutInfo;
    }
}
