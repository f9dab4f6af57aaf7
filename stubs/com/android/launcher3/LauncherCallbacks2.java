// Stand-in: the launcher base's model callbacks (host program, not in this repository): what the model
// tells the home screen.
package com.android.launcher3;

import java.util.ArrayList;

public interface LauncherCallbacks2 {
    void bindItemsUpdated(ArrayList<ItemInfo> updated);
}
