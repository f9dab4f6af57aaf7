// Stand-in: a renamed piece of coil 1.x (ViewSizeResolver's size from the view's layout params and measured size), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

public final class SizeCache {
    public static PixelSize getCached(ViewSizeResolver<?> resolver) {
        View view = resolver.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean pad = resolver.getSubtractPadding();
        int width = dimension(params == null ? -1 : params.width, view.getWidth(),
                pad ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        int height = dimension(params == null ? -1 : params.height, view.getHeight(),
                pad ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        return width > 0 && height > 0 ? new PixelSize(width, height) : null;
    }

    static int dimension(int paramSize, int viewSize, int paddingSize) {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return -1;
        }
        if (paramSize - paddingSize > 0) {
            return paramSize - paddingSize;
        }
        return viewSize - paddingSize > 0 ? viewSize - paddingSize : -1;
    }
}
