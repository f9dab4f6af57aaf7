// Stand-in: a renamed piece of androidx.lifecycle (ViewModelProvider; Data = its Factory), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ItemModel {
    public interface Data {
    }
}
