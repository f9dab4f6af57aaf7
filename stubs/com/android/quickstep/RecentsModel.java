// Stand-in: the launcher base's recents model (host program, not in this repository): what the overview
// knows of the recent tasks. Only the members the app calls.
package com.android.quickstep;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

public class RecentsModel {
    private static RecentsModel sInstance;
    /** The assistant's data per task id, kept while the overview shows. */
    public final SparseArray<Bundle> assistDataCache = new SparseArray<>();

    public static synchronized RecentsModel getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RecentsModel();
        }
        return sInstance;
    }

    public void resetAssistCache() {
        assistDataCache.clear();
    }
}
