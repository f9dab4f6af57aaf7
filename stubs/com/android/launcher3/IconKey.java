// Stand-in: a renamed piece of coil 1.x (size.Size), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcelable;

public abstract class IconKey implements Parcelable {
    public IconKey(Object constructorMarker) {
    }
}
