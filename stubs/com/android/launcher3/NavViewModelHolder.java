// Stand-in: a renamed piece of androidx.navigation (NavControllerViewModel), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.HashMap;
import java.util.UUID;

public class NavViewModelHolder {
    public final HashMap<UUID, CacheRegistry> cacheRegistries = new HashMap<>();
}
