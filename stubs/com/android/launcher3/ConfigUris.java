// Stand-in: a renamed piece of play-services-measurement (the phenotype content Uri of a package), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.net.Uri;

public final class ConfigUris {
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
