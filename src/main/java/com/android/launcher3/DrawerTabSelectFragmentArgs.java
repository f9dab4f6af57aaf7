/*
 * Parses and holds one required argument, a "selected_items" array of ComponentName read from a
 * Bundle. fromBundle fills the arguments map and rejects a missing key or a null array with
 * IllegalArgumentException. getSelectedItems reads the entry back, and equals, hashCode and
 * toString look only at that entry.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;

public class DrawerTabSelectFragmentArgs {
    /**
     * Keyed by argument name; fromBundle puts exactly one entry, "selected_items".
     */
    public final HashMap arguments = new HashMap<>();

    public static DrawerTabSelectFragmentArgs fromBundle(Bundle bundle) {
        DrawerTabSelectFragmentArgs __result = new DrawerTabSelectFragmentArgs();
        // Set before reading so the parcelables in the bundle are unpacked with this app's class
        // loader.
        bundle.setClassLoader(DrawerTabSelectFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selected_items")) {
            ComponentName[] selectedItems;
            Parcelable[] __array = bundle.getParcelableArray("selected_items");
            if (__array != null) {
                // getParcelableArray returns Parcelable[], so the elements are copied into a
                // ComponentName[]; arraycopy throws ArrayStoreException if any element is not a
                // ComponentName.
                selectedItems = new ComponentName[__array.length];
                System.arraycopy(__array, 0, selectedItems, 0, __array.length);
            } else {
                selectedItems = null;
            }
            // A present key holding null is rejected like a missing key, so an object built by
            // fromBundle always holds a non-null array.
            if (selectedItems == null) {
                throw new IllegalArgumentException("Argument \"selected_items\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selected_items", selectedItems);
        } else {
            throw new IllegalArgumentException("Required argument \"selected_items\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ComponentName[] getSelectedItems() {
        return (ComponentName[]) arguments.get("selected_items");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DrawerTabSelectFragmentArgs.class != object.getClass()) {
            return false;
        }
        DrawerTabSelectFragmentArgs that = (DrawerTabSelectFragmentArgs) object;
        if (arguments.containsKey("selected_items") != that.arguments.containsKey("selected_items")) {
            return false;
        }
        return getSelectedItems() == null ? that.getSelectedItems() == null : getSelectedItems().equals(that.getSelectedItems());
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Arrays.hashCode gives 0 for a null array, so a missing entry hashes to 31.
        __result = 31 * __result + Arrays.hashCode(getSelectedItems());
        return __result;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("DrawerTabSelectFragmentArgs{selectedItems=")
                .append(getSelectedItems())
                .append("}").toString();
    }
}
