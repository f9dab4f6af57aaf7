// Stand-in: the launcher base's app key (host program, not in this repository): a package of one user.
package com.android.launcher3;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

public class PackageUserKey {
    public String packageName;
    public UserHandle user;

    public PackageUserKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    /** Takes the item's package and user (false, unchanged: an item without a target app). */
    public boolean matches(ItemInfo info) {
        ComponentName component = info.getTargetComponent();
        if (component == null) {
            return false;
        }
        packageName = component.getPackageName();
        user = info.user;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageUserKey && Objects.equals(packageName, ((PackageUserKey) o).packageName)
                && Objects.equals(user, ((PackageUserKey) o).user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }
}
