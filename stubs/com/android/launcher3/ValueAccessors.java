// Stand-in: a renamed piece of androidx.core (graphics.TypefaceCompatBaseImpl and its StyleExtractor), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class ValueAccessors {
    public interface ValueGetter {
        int getIntValue(Object object);

        boolean getBooleanValue(Object object);
    }
}
