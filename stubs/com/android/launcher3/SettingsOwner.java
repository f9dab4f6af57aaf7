// Stand-in: a renamed piece of play-services-measurement (the Gservices reader that owns a lookup), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

public final class SettingsOwner {
    public final Context context;

    public SettingsOwner(Context context) {
        this.context = context;
    }
}
