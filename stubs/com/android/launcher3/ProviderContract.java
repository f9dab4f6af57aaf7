// Stand-in: the launcher base's favorites table contract (host program, not in this repository).
package com.android.launcher3;

import android.net.Uri;

public final class ProviderContract {
    public static final Uri CONTENT_URI = Uri.parse("content://projekt.launcher.settings/favorites");
}
