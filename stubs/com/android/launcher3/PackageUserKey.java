// Stand-in: the launcher base's app key (host program, not in this repository): a package of one user.
package com.android.launcher3;

import android.os.UserHandle;

import java.util.Objects;

public class PackageUserKey {
    public final String packageName;
    public final UserHandle user;

    public PackageUserKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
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
