// Stand-in: a renamed piece of firebase-crashlytics (its resource lookup), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

public final class ResourceUtils2 {
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
