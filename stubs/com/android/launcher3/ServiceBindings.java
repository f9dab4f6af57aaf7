// Stand-in: a renamed piece of libsu (the list of active root-service bindings), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;

public final class ServiceBindings {
    public static final List<ServiceBinding> activeBindings = new ArrayList<>();
}
