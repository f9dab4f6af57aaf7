/*
 * Abstract factory that builds an android.graphics.Path from four float arguments.
 */
package com.android.launcher3;

import android.graphics.Path;

public abstract class PathFactory {
    public abstract Path createPath(final float p0, final float p1, final float p2, final float p3);
}
