/*
 * Builds the layered icon for one launcher item and stores the pieces on the shared IconView. run
 * first picks a source drawable by item type: a resolved app icon, a folder bitmap, a shortcut
 * icon or a generated folder drawable. It also keeps the source object it found in a one-slot
 * array. Only an IconMaskDrawable, or an AdaptiveIconDrawable on O and later, goes on to layering:
 * run sets the badge from getBadge, fits bounds to the view, then writes the extra insets and the
 * background and foreground layers onto iconView. Only after all of that does it post a runnable
 * carrying the mask path to the main looper.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.launcher3.compat.LauncherAppsCompat;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import projekt.launcher.R;

public class AdaptiveIconLoader implements Runnable {

    public final IconView iconView;
    public final ItemInfo itemInfo;

    public AdaptiveIconLoader(IconView iconView, ItemInfo itemInfo) {
        this.iconView = iconView;
        this.itemInfo = itemInfo;
    }

    @Override
    public void run() {
        LauncherAppState app = LauncherAppState.getInstance(iconView.launcher);
        // The single slot carries whatever source was found (resolved activity, shortcut, folder
        // drawable) into getBadge; it stays null on paths that find nothing.
        Object[] object = new Object[1];
        final boolean isFolder = itemInfo instanceof FolderInfo;
        final boolean isFolderMask = isFolder && ((FolderInfo) itemInfo).isMask;
        final Drawable d;
        if (itemInfo.itemType == 0 || isFolderMask) {
            // A masked folder is resolved through its maskInfo as though it were that app, so it
            // gets the same icon-cache lookup.
            ItemInfo fakeAppInfo = isFolderMask ? ((FolderInfo) itemInfo).maskInfo : itemInfo;
            object[0] = LauncherAppsCompat.getInstance(iconView.launcher)
                    .resolveActivity(fakeAppInfo.getIntent(), fakeAppInfo.user);
            // With no resolvable activity, d is null and the layering block below is skipped,
            // because null fails both instanceof checks.
            if (object[0] == null) {
                d = null;
            } else {
                d = app.iconCache.getDrawable(fakeAppInfo, false);
            }
        } else if (isFolder && ((FolderInfo) itemInfo).folderIcon != null) {
            FolderInfo fi = (FolderInfo) itemInfo;
            // A BitmapDrawable is neither mask kind, so a folder with its own bitmap never reaches
            // the layering block.
            d = new BitmapDrawable(iconView.getResources(), fi.folderIcon);
        } else if (itemInfo.itemType == 6) {
            Drawable drawable = null;
            if (itemInfo instanceof ShortcutItemInfo) {
                ShortcutConfigActivityInfo shortcut = ((ShortcutItemInfo) itemInfo).shortcutInfo;
                object[0] = shortcut;
                // Config-activity shortcuts store a ShortcutConfigActivityInfo, which later makes
                // getBadge return an empty drawable.
                drawable = shortcut.getFullResIcon(app.iconCache);
            } else {
                ComponentKey key = ComponentKey.fromIntent(itemInfo.getIntent(), itemInfo.user);
                DeepShortcutManager shortcutManager = DeepShortcutManager.getInstance(iconView.launcher);
                List<ShortcutInfoCompat> infos = shortcutManager.getActivityList(key.component.getPackageName(),
                        Arrays.asList(key.component.getClassName()), key.user);
                // Only the first matching deep shortcut is used; the icon cache wins, and a
                // full-resolution icon at the device's fullResIconDpi is the fallback.
                if (!infos.isEmpty()) {
                    object[0] = infos.get(0);
                    drawable = app.iconCache.getDrawable(itemInfo, false);
                    if (drawable == null) {
                        drawable = shortcutManager.getFullResIcon(infos.get(0),
                                app.getDeviceProfile().fullResIconDpi);
                    }
                }
            }
            if (drawable == null) {
                d = null;
            } else {
                d = drawable;
            }
        } else if (itemInfo.itemType == 2) {
            Launcher launcher = iconView.launcher;
            long id = itemInfo.id;
            int w = iconView.view.getWidth();
            int h = iconView.view.getHeight();
            Point bounds = new Point(w, h);
            int defaultSize = FolderIconDrawable.DEFAULT_SIZE;
            int fullPadding = launcher.getResources().getDimensionPixelSize(R.dimen.blur_size_medium_outline);
            // The canvas is smaller than the view by the whole outline size, e.g. a 200x200 view
            // with a 20px outline gives 180x180. This runs outside the try block, and createBitmap
            // rejects zero or negative sizes, so the view must already be laid out larger than the
            // outline.
            Bitmap canvasBitmap = Bitmap.createBitmap(bounds.x - fullPadding, bounds.y - fullPadding,
                    Bitmap.Config.ARGB_8888);
            FolderIconDrawable d2;
            try {
                // get() blocks this thread until the folder drawable is built; any failure,
                // including interruption, is logged and leaves d null.
                d2 = (FolderIconDrawable) new BackgroundExecutor()
                        .submit(new FolderIconCallable(launcher, id, canvasBitmap, bounds)).get();
            } catch (Exception e) {
                d2 = null;
                Log.e("FolderAdaptiveIcon", "Unable to create folder icon", e);
            }
            if (d2 == null) {
                d = null;
            } else {
                object[0] = d2;
                d = d2;
            }
        } else {
            d = null;
        }
        if (d instanceof IconMaskDrawable
                || ActivityInfoUtils.isAtLeastO && d instanceof AdaptiveIconDrawable) {
            final Rect scale;
            int w = iconView.view.getWidth();
            int h = iconView.view.getHeight();
            // The cast applies before the division, so half the outline is taken per side in whole
            // pixels, e.g. 21.6px becomes 21, then 10. A 200x200 view then gives the rect
            // (10,10,190,190).
            int padding = (int) iconView.launcher.getResources()
                    .getDimension(R.dimen.blur_size_medium_outline) / 2;
            scale = new Rect(0, 0, w, h);
            scale.inset(padding, padding);
            // bounds is copied before scale is shrunk by the normaliser, so the badge keeps the
            // full padded area.
            final Rect bounds = new Rect(scale);
            iconView.iconDrawable = getBadge(app, itemInfo, object[0]);

            iconView.iconDrawable.setBounds(bounds);
            LauncherIcons cache = LauncherIcons.obtain(iconView.launcher);
            // The normalized scale of d decides the inset of scale. The icons are recycled
            // straight after, so that every obtain call is paired with a recycle.
            ActivityInfoUtils.scaleRect(scale, cache.getNormalizer().getScale(d, null, null, null));
            cache.recycle();
            // apply icon mask
            if (ActivityInfoUtils.isAtLeastO && d instanceof AdaptiveIconDrawable) {
                AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) d;
                Rect maskBounds = new Rect(scale);
                ActivityInfoUtils.scaleRect(maskBounds, 0.98f);
                // The mask drawable gets a rect scaled by 0.98 from the normalised one, while the
                // layers below use a widened copy of scale.
                adaptiveIconDrawable.setBounds(maskBounds);
                final android.graphics.Path iconMask = adaptiveIconDrawable.getIconMask();
                // set extra icon insets
                iconView.offsetX = new IconView.ExtraInset(iconView, w * AdaptiveIconDrawable.getExtraInsetFraction());
                iconView.offsetY = new IconView.ExtraInset(iconView, h * AdaptiveIconDrawable.getExtraInsetFraction());
                scale.inset(
                        (int) (-scale.width() * AdaptiveIconDrawable.getExtraInsetFraction()),
                        (int) (-scale.height() * AdaptiveIconDrawable.getExtraInsetFraction())
                );
                // create drawables
                iconView.backgroundDrawable = adaptiveIconDrawable.getBackground();
                // Missing layers become transparent ColorDrawables, so both layer fields are
                // non-null once this branch ends.
                if (iconView.backgroundDrawable == null) {
                    iconView.backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                }
                iconView.backgroundDrawable.setBounds(scale);
                iconView.foregroundDrawable = adaptiveIconDrawable.getForeground();
                if (iconView.foregroundDrawable == null) {
                    iconView.foregroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                }
                iconView.foregroundDrawable.setBounds(scale);
                new Handler(Looper.getMainLooper()).post(new IconMaskRunnable(this, iconMask, itemInfo));
            } else {
                // Reaching here means d is an IconMaskDrawable, because the adaptive case on O and
                // later took the branch above; the fixed 0.25 insets match that layout.
                IconMaskDrawable maskDrawable = (IconMaskDrawable) d;
                Rect maskBounds = new Rect(scale);
                ActivityInfoUtils.scaleRect(maskBounds, 0.98f);
                maskDrawable.setBounds(maskBounds);
                final android.graphics.Path iconMask = maskDrawable.getIconMask();
                Method maskMethod = IconMaskDrawable.maskMethod;
                // set extra icon insets
                iconView.offsetX = new IconView.ExtraInset(iconView, w * 0.25f);
                iconView.offsetY = new IconView.ExtraInset(iconView, h * 0.25f);
                scale.inset(
                        (int) (-scale.width() * 0.25f),
                        (int) (-scale.height() * 0.25f)
                );
                // create drawables
                iconView.backgroundDrawable = maskDrawable.layerState.children[0].drawable;
                if (iconView.backgroundDrawable == null) {
                    iconView.backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                }
                iconView.backgroundDrawable.setBounds(scale);
                iconView.foregroundDrawable = maskDrawable.getForeground();
                if (iconView.foregroundDrawable == null) {
                    iconView.foregroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                }
                iconView.foregroundDrawable.setBounds(scale);
                // Unlike the adaptive branch, the posted runnable also receives the source
                // drawable itself.
                new Handler(Looper.getMainLooper()).post(new DrawableRunnable(this, iconMask, d, itemInfo));
            }
        }
    }

    /**
     * Chooses the overlay drawn with the icon, using the item type and the source object recorded
     * by run.
     */
    private Drawable getBadge(LauncherAppState app, ItemInfo info, Object object) {
        Drawable iconDrawable;
        int iconSize = app.getDeviceProfile().iconSize;
        if (info.itemType == 6) {
            // 0x200 marks an item that is still being installed
            boolean pending = info instanceof ItemInfoWithIcon
                    && (((ItemInfoWithIcon) info).runtimeStatusFlags & 0x200) > 0;
            // This reads as (unsaved and not pending) or not a ShortcutInfoCompat; either case
            // yields an empty drawable of icon size.
            if (info.id == -1L && !pending || !(object instanceof ShortcutInfoCompat)) {
                iconDrawable = new IconView.EmptyDrawable(iconSize);
            } else {
                ShortcutInfoCompat shortcut = (ShortcutInfoCompat) object;
                LauncherIcons cache = LauncherIcons.obtain(app.context);
                Bitmap avatar = cache.createShortcutIcon(shortcut, false).icon;
                cache.recycle();
                float badgeSize = iconView.launcher.getResources().getDimension(R.dimen.profile_badge_size);
                // This is the fraction left clear at the left and top, e.g. a 48px icon with a
                // 24px badge gives 0.5, so the shortcut image fills the bottom-right quarter.
                float badgedInset = (iconSize - badgeSize) / iconSize;
                iconDrawable = new FastBitmapDrawable(avatar, 0);
                iconDrawable = new InsetDrawable(iconDrawable, badgedInset, badgedInset, 0, 0);
            }
        } else if (info.itemType == 2) {
            if (((FolderInfo) info).isMask) {
                if (((FolderInfo) info).showMaskIcon) {
                    LauncherIcons cache = LauncherIcons.obtain(app.context);
                    // The desktop flag is true only when the folder sits directly on the desktop
                    // container.
                    Bitmap bitmap = cache.getMaskedBitmap(((FolderInfo) info)
                            .maskInfo.iconBitmap, info.container == LauncherSettings.Favorites.CONTAINER_DESKTOP,
                            ((FolderInfo) info).showMaskIcon);
                    cache.recycle();
                    iconDrawable = new FastBitmapDrawable(bitmap, 0);
                } else {
                    iconDrawable = new IconView.EmptyDrawable(iconSize);
                }
            } else {
                // For a plain folder, object must be the FolderIconDrawable that run stored for
                // item type 2.
                iconDrawable = ((FolderIconDrawable) object).iconDrawable;
            }
        } else {
            Drawable unbadged = new IconView.EmptyDrawable(iconSize);
            // An empty icon-size drawable is passed, so only the user's profile badge shows up in
            // the result.
            iconDrawable = iconView.launcher.getPackageManager().getUserBadgedIcon(unbadged,
                    info.user);
        }
        return iconDrawable;
    }
}
