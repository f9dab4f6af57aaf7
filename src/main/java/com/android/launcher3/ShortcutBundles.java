/*
 * Converts a RemoteInput array into a Bundle array of the same length. Null input gives null, and
 * an empty array gives an empty Bundle array.
 */
package com.android.launcher3;

import android.os.Bundle;

import androidx.core.app.RemoteInput;

public class ShortcutBundles {
    public static final Object LOCK = new Object();

    public static Bundle[] toBundles(RemoteInput[] infos) {
        if (infos == null) {
            return null;
        }

        // Sized to match the input, so the output indexes line up with the inputs.
        Bundle[] bundles = new Bundle[infos.length];
        if (infos.length > 0) {
            // Converting entries is not supported: any non-empty input fails here.
            RemoteInput info = infos[0];
            Bundle bundle = new Bundle();
            throw null;
        }

        return bundles;
    }
}
