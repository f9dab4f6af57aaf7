/*
 * Model task that refreshes the pinned shortcuts of one user. When the user is unlocked and the
 * shortcut manager is available, it queries the system shortcuts and updates each matching stored
 * shortcut's info and icon. It collects the keys the system no longer reports for removal.
 * Otherwise every stored type-6 item of that user is marked with flag 0x20. It then pushes the
 * updates, drops this user's entries from the shortcut map, records shortcut flags for unlocked
 * users and posts a cache removal task.
 */
package com.android.launcher3;

import android.content.Context;
import android.os.UserHandle;
import android.util.LongSparseArray;

import com.android.launcher3.compat.UserManagerCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class UserShortcutLoader extends ModelUpdateTask {
    public final UserHandle user;

    public UserShortcutLoader(final UserHandle user) {
        this.user = user;
    }

    @Override
    public void execute(final LauncherAppState launcherAppState, final BgDataLoader bgDataModel,
            final LauncherCallbacks2 launcherCallbacks2) {
        final Context context = launcherAppState.context;
        // userUnlocked also acts as a switch for the rest of the method: later steps refresh
        // shortcuts when it is true and flag them when it is false.
        boolean userUnlocked = UserManagerCompat.getInstance(context).isUserUnlocked(this.user);
        final DeepShortcutManager instance = DeepShortcutManager.getInstance(context);
        final HashMap hashMap = new HashMap();
        if (userUnlocked) {
            final List<ShortcutInfoCompat> queryShortcuts = instance.queryShortcuts(null, this.user);
            // An unavailable shortcut manager is treated like a locked user, so its query result
            // is ignored.
            if (instance.available) {
                for (final ShortcutInfoCompat shortcut : queryShortcuts) {
                    // Keys are built from each shortcut; a repeated key keeps the later shortcut.
                    hashMap.put(ComponentKey.fromInfo(shortcut), shortcut);
                }
            } else {
                userUnlocked = false;
            }
        }
        final ArrayList<ShortcutInfo> list = new ArrayList<>();
        final HashSet<ComponentKey> set = new HashSet<>();
        final LongSparseArray<ItemInfo> itemsById = bgDataModel.itemsById;
        for (int i = 0; i < itemsById.size(); ++i) {
            final ItemInfo itemInfo = itemsById.valueAt(i);
            // Only type-6 items whose user equals this task's user are handled; the cast assumes
            // every such item is a ShortcutInfo.
            if (itemInfo.itemType == 6 && this.user.equals(itemInfo.user)) {
                final ShortcutInfo shortcutInfo = (ShortcutInfo)itemInfo;
                if (userUnlocked) {
                    final ComponentKey fromIntent = ComponentKey.fromIntent(shortcutInfo.getIntent(), shortcutInfo.user);
                    final ShortcutInfoCompat shortcut = (ShortcutInfoCompat) hashMap.get(fromIntent);
                    // A stored shortcut the system no longer returns is queued for removal and
                    // left out of the update list.
                    if (shortcut == null) {
                        set.add(fromIntent);
                        continue;
                    }
                    final ShortcutInfo shortcutInfo2 = shortcutInfo;
                    // Clears bit 0x20, which the locked branch sets, so a refreshed shortcut loses
                    // that mark.
                    shortcutInfo2.runtimeStatusFlags &= 0xFFFFFFDF;
                    shortcutInfo2.updateFromDeepShortcutInfo(shortcut, context);
                    // Each found shortcut gets a fresh icon load wrapping its current bitmap. The
                    // cache is flushed after each load.
                    final LauncherIcons cache = LauncherIcons.obtain(context);
                    final BitmapSource source = new BitmapSource(shortcutInfo.iconBitmap);
                    final IconInfo load = cache.loadIcon(shortcut, true, source);
                    shortcutInfo.iconBitmap = load.iconBitmap;
                    shortcutInfo.iconColor = load.iconColor;
                    cache.flushCache();
                }
                else {
                    // When the user is locked, the shortcut keeps its data and is only flagged
                    // with 0x20.
                    shortcutInfo.runtimeStatusFlags |= 0x20;
                }
                list.add(shortcutInfo);
            }
        }
        // Both refreshed and flagged shortcuts are pushed here; removed ones are handled by the
        // filter below.
        this.updateShortcuts(list, this.user);
        if (!set.isEmpty()) {
            // Deletes every item whose intent key matched a shortcut missing from the system
            // query.
            this.removeItems(new IntentSetFilter(set));
        }
        // Removes all shortcut map entries for this user through the iterator, which avoids
        // modifying the key set while looping over it.
        final Iterator<ComponentKey2> iterator2 = bgDataModel.shortcutMap.keySet().iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next().user.equals(this.user)) {
                iterator2.remove();
            }
        }
        if (userUnlocked) {
            // Shortcut flags are queried and recorded only for an unlocked user.
            bgDataModel.setUserRecord(null, this.user, instance.queryShortcutFlags(11, null, null, null, this.user));
        }
        // The cache removal task receives the result of cloning the shortcut map after this user's
        // entries were dropped.
        this.postTask(new CacheRemovalTask(this, bgDataModel.shortcutMap.clone()));
    }
}
