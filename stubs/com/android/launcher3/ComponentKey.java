// Stand-in: the launcher base's component key under the name some callers use (host program, not in this
// repository); the key itself is ComponentKey2.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.UserHandle;

public class ComponentKey extends ComponentKey2 {
    public ComponentKey(ComponentName component, UserHandle user) {
        super(component, user);
    }

    /** The key of a deep shortcut: its app's package and the shortcut id. */
    public static ComponentKey fromInfo(ShortcutInfoCompat shortcut) {
        return new ComponentKey(new ComponentName(shortcut.getPackage(), shortcut.getId()), shortcut.getUserHandle());
    }

    /** The same key from a deep shortcut's launch intent (its package and shortcut id extra). */
    public static ComponentKey fromIntent(Intent intent, UserHandle user) {
        String id = intent.getStringExtra("shortcut_id");
        String pkg = intent.getPackage() != null ? intent.getPackage()
                : intent.getComponent() == null ? "" : intent.getComponent().getPackageName();
        return new ComponentKey(new ComponentName(pkg, id == null ? "" : id), user);
    }
}
