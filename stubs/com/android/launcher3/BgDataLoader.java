// Stand-in: the launcher base's in-memory model of the home screen (host program, not in this
// repository): the items by id and the deep shortcut counts by app.
package com.android.launcher3;

import android.os.UserHandle;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BgDataLoader {
    public final ArrayList<ItemInfo> items = new ArrayList<>();
    public final LongSparseArray<ItemInfo> itemsById = new LongSparseArray<>();
    /** How many deep shortcuts each app component has. */
    public HashMap<ComponentKey2, Integer> shortcutMap = new HashMap<>();

    public synchronized void removeItems(Iterable<? extends ItemInfo> removed) {
        for (ItemInfo item : removed) {
            items.remove(item);
            itemsById.remove(item.id);
        }
    }

    /** Counts the user's deep shortcuts again (of the package, or all apps when null). */
    public synchronized void setUserRecord(String packageName, UserHandle user, List<? extends ShortcutInfoCompat> shortcuts) {
        shortcutMap.keySet().removeIf(key -> key.user.equals(user)
                && (packageName == null || key.component.getPackageName().equals(packageName)));
        for (ShortcutInfoCompat shortcut : shortcuts) {
            if (shortcut.getActivity() != null) {
                ComponentKey2 key = new ComponentKey2(shortcut.getActivity(), user);
                shortcutMap.merge(key, 1, Integer::sum);
            }
        }
    }
}
