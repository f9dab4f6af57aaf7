/*
 * Gathers the active notifications and app shortcuts for one popup, then posts each piece of UI
 * work to the given handler instead of touching views directly. Notifications are fetched by key
 * from the connected listener service and wrapped as NotificationInfo. Shortcuts are queried for
 * the component, pruned, sorted and capped at four, then bound one per DeepShortcutView. A final
 * post runs TargetComponentRunnable when the item has a target component.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Handler;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A Runnable that loads the notifications and app shortcuts shown in a popup.
 */
public final class NotificationShortcutLoader implements Runnable {

    /**
     * Holds NotificationKeyData entries, and the first entry's shortcut id names a shortcut to
     * drop from the shortcut list.
     */
    public final List notificationKeys;
    public final Launcher context;
    public final Handler handler;
    public final PopupContainerWithArrow popupContainer;
    public final ComponentName component;
    public final List shortcutIds;
    public final UserHandle user;
    /**
     * When true, shortcuts are still queried, sorted and capped, but no view is bound.
     */
    public final boolean skipShortcuts;
    /**
     * Views are filled in order, so only the first min(shortcut count, view count) views receive a
     * shortcut.
     */
    public final List shortcutViews;
    public final ItemInfo itemInfo;

    public NotificationShortcutLoader(List notificationKeys, Launcher context, Handler handler, PopupContainerWithArrow popupContainer, ComponentName component, List shortcutIds, UserHandle user, boolean skipShortcuts, List shortcutViews, ItemInfo itemInfo) {
        this.notificationKeys = notificationKeys;
        this.context = context;
        this.handler = handler;
        this.popupContainer = popupContainer;
        this.component = component;
        this.shortcutIds = shortcutIds;
        this.user = user;
        this.skipShortcuts = skipShortcuts;
        this.shortcutViews = shortcutViews;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void run() {
        List notificationKeys = this.notificationKeys;
        Launcher context = this.context;
        Handler handler = this.handler;
        PopupContainerWithArrow popupContainer = this.popupContainer;
        ComponentName component = this.component;
        List shortcutIds = this.shortcutIds;
        UserHandle user = this.user;
        boolean skipShortcuts = this.skipShortcuts;
        List shortcutViews = this.shortcutViews;
        ItemInfo itemInfo = this.itemInfo;

        // With no keys, no notification update is posted at all; with keys but no connected
        // listener, an empty list is still posted so the popup gets a result.
        if (!notificationKeys.isEmpty()) {
            NotificationListenerService notificationListenerService =
                    NotificationListener.getInstanceIfConnected();
            List notifications;
            if (notificationListenerService == null) {
                notifications = Collections.EMPTY_LIST;
            } else {
                // Only the key strings go to getActiveNotifications; the array is sized from
                // notificationKeys, and toArray fills it when it is large enough.
                List keys = NotificationKeyData.extractKeysOnly(notificationKeys);
                String[] strArr = new String[notificationKeys.size()];
                StatusBarNotification[] activeNotifications =
                        notificationListenerService.getActiveNotifications((String[]) keys.toArray(strArr));
                // A null result from the service is treated the same as having no active
                // notifications.
                if (activeNotifications == null) {
                    notifications = Collections.emptyList();
                } else {
                    notifications = Arrays.asList(activeNotifications);
                }
            }
            ArrayList notificationInfos = new ArrayList<>(notifications.size());
            for (int i = 0; i < notifications.size(); i++) {
                StatusBarNotification notification = (StatusBarNotification) notifications.get(i);
                notificationInfos.add(new NotificationInfo(context, notification));
            }
            handler.post(new ApplyNotificationsRunnable(popupContainer, notificationInfos));
        }

        DeepShortcutManager shortcutManager = DeepShortcutManager.getInstance(context);
        List shortcuts;
        // Without a component there is nothing to query, so a mutable empty list is used, because
        // later steps remove from it and sort it.
        if (component == null) {
            shortcuts = new ArrayList<>();
        } else {
            shortcuts = shortcutManager.queryShortcuts(9, component.getPackageName(), component, shortcutIds, user);
        }

        String shortcutIdToRemove;
        if (notificationKeys.isEmpty()) {
            shortcutIdToRemove = null;
        } else {
            // Only the first notification's shortcut id is considered, and a null id skips the
            // removal.
            shortcutIdToRemove = ((NotificationKeyData) notificationKeys.get(0)).shortcutId;
        }
        // Drop the first shortcut whose id matches the first notification's shortcut id
        if (shortcutIdToRemove != null) {
            Iterator iterator = shortcuts.iterator();
            // Only the first matching shortcut is removed, so later entries with the same id stay.
            while (iterator.hasNext()) {
                if (((ShortcutInfoCompat) iterator.next()).getId().equals(shortcutIdToRemove)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Sorting happens before the cap, so the comparator's order decides which shortcuts
        // survive.
        Collections.sort(shortcuts, ShortcutComparator.INSTANCE);

        // Keep at most 4 shortcuts, letting up to 2 dynamic ones replace static ones
        if (shortcuts.size() > 4) {
            ArrayList filtered = new ArrayList<>(4);
            int size = shortcuts.size();
            int dynamicCount = 0;
            // Example with the sorted list S1,S2,S3,S4,D1,D2,D3, where D marks dynamic: the first
            // four fill the list, D1 raises the count to 1 and removes index 3 (S4), D2 raises it
            // to 2 and removes index 2 (S3), giving S1,S2,D1,D2, and D3 is dropped. Dynamic
            // shortcuts already among the first four count toward the limit of two, which leaves
            // fewer replacements.
            for (int i = 0; i < size; i++) {
                ShortcutInfoCompat shortcut = (ShortcutInfoCompat) shortcuts.get(i);
                int filteredSize = filtered.size();
                if (filteredSize < 4) {
                    filtered.add(shortcut);
                    if (shortcut.isDynamic()) {
                        dynamicCount++;
                    }
                } else if (shortcut.isDynamic() && dynamicCount < 2) {
                    dynamicCount++;
                    filtered.remove(filteredSize - dynamicCount);
                    filtered.add(shortcut);
                }
            }
            shortcuts = filtered;
        }

        if (!skipShortcuts) {
            for (int i = 0; i < shortcuts.size() && i < shortcutViews.size(); i++) {
                DeepShortcutView view = (DeepShortcutView) shortcutViews.get(i);
                ShortcutInfoCompat shortcut = (ShortcutInfoCompat) shortcuts.get(i);
                ShortcutInfo info = new ShortcutInfo(shortcut, context);
                // Each LauncherIcons is obtained for one shortcut and recycled once its icon
                // bitmap and color are copied into the ShortcutInfo.
                LauncherIcons icons = LauncherIcons.obtain(context);
                BitmapInfo bitmapInfo = icons.createShortcutIcon(shortcut, false);
                info.iconBitmap = bitmapInfo.icon;
                info.iconColor = bitmapInfo.color;
                icons.recycle();
                // The rank is the shortcut's position after sorting and capping.
                info.rank = i;
                // Only the view binding is posted; the icon is built on the thread running this
                // loader.
                handler.post(new ShortcutViewUpdater(view, info, shortcut, popupContainer));
            }
        }

        // This post happens whatever the notification and shortcut steps found.
        if (itemInfo.getTargetComponent() != null) {
            handler.post(new TargetComponentRunnable(context, itemInfo));
        }
    }
}
