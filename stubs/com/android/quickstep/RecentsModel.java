// Stand-in: the launcher base's recents model (host program, not in this repository): what the overview
// knows of the recent tasks. Only the members the app calls.
package com.android.quickstep;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.android.launcher3.SystemUiProxy;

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

    /** SystemUI's proxy; SystemUI does not bind to this launcher, so there is none. */
    public SystemUiProxy getSystemUiProxy() {
        return null;
    }

    /** The overview opened (fromHome: from the home screen); the assistant's data of the last one is dropped. */
    public void onOverviewShown(boolean fromHome, String tag) {
        resetAssistCache();
    }

    public void resetAssistCache() {
        assistDataCache.clear();
    }
}
