// Stand-in: a renamed piece of libsu (the list of held root-service connections), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;

public final class IpcRegistry {
    public static final List<IpcServiceConnection> connections = new ArrayList<>();
}
