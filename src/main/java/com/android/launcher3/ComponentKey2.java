package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.os.Process;
import android.os.UserHandle;

import com.android.launcher3.compat.UserManagerCompat;

import java.util.Arrays;

/**
 <p>
 An immutable class for associating a {@link ComponentName} (i.e. a fully qualified class name
 in a package) with a {@link UserHandle} (a {@link android.os.UserManager} construct identifying
 a particular profile).
 */
public class ComponentKey2 {

    public final ComponentName component;
    public final UserHandle user;

    /**
     * Precomputed hash returned by {@code hashCode}.
     */
    public final int cachedHash;

    /**
     * Creates a new instance.
     */
    public ComponentKey2(ComponentName componentName, UserHandle user) {
        this.component = componentName;
        this.user = user;
        // The hash is computed once; both inputs are final, so it never goes stale.
        cachedHash = Arrays.hashCode(new Object[]{componentName, user});
    }

    /**
     * Create an instance from an encoded string.
     */
    public ComponentKey2(Context context, String componentKeyStr) {
        UserHandle user;

        // The encoded form is "component#serial"; with no '#', the whole string is the flattened
        // component and the current user is used.
        int hashIndex = componentKeyStr.indexOf("#");
        if (hashIndex != -1) {
            // The ComponentKey is represented by component and serial number.
            String component = componentKeyStr.substring(0, hashIndex);
            // Anything after the first '#' must parse as a long, or NumberFormatException is
            // thrown. For example, "pkg/.Cls#0" gives serial 0.
            Long serialNumber = Long.valueOf(componentKeyStr.substring(hashIndex + 1));

            this.component = ComponentName.unflattenFromString(component);

            // Look up the UserHandle for the serial number, falling back to the current user.
            UserManagerCompat um = UserManagerCompat.getInstance(context);
            user = um.getUserForSerialNumber(serialNumber);
            UserHandle myUser = Process.myUserHandle();
            boolean atLeastR = ActivityInfoUtils.isAtLeastR;
            if (user == null) {
                user = myUser;
            }
        } else {
            // The ComponentKey is represented only by component.
            ComponentName cn = ComponentName.unflattenFromString(componentKeyStr);
            this.component = cn;
            user = Process.myUserHandle();
        }
        this.user = user;

        // The hash is computed only after both fields are set. It uses the same inputs as the
        // other constructor, so equal keys hash equally.
        cachedHash = Arrays.hashCode(new Object[]{component, user});
    }

    @Override
    public boolean equals(Object o) {
        ComponentKey2 other = (ComponentKey2) o;
        return other.component.equals(component) && other.user.equals(user);
    }

    @Override
    public int hashCode() {
        return cachedHash;
    }

    @Override
    public String toString() {
        // Only the digit runs of the user's string form are kept after '#'.
        return component.flattenToString() + "#" + user.toString().replaceAll("\\D+", "");
    }
}
