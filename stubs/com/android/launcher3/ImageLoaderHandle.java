// Stand-in: a renamed piece of coil 1.x (ImageLoader and its Builder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

public interface ImageLoaderHandle {
    class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
