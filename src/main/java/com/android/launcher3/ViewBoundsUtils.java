/*
 * Maps a descendant view's bounds into an ancestor's coordinate space. getDescendantRect builds
 * the combined transform with getMatrixToAncestor, then maps the view's local rectangle through
 * it. One Matrix and one RectF are cached per thread and reused on every call.
 */
package com.android.launcher3;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewBoundsUtils {

    public ViewBoundsUtils() {
    }

    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<Matrix>();
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<RectF>();

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> threadLocal = matrixCache;
        Matrix matrix = threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            matrix.reset();
        }
        getMatrixToAncestor(viewGroup, view, matrix);
        ThreadLocal<RectF> threadLocal2 = ViewBoundsUtils.rectCache;
        RectF rectF = threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds positive values, e.g. 10.6 gives 11. Values down
        // to -0.5 truncate toward zero, so -0.2 gives 0.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Recursing to the top first, then pre-multiplying, puts outer transforms on the left. Each
     * level adds its own matrix, its left/top offset and its parent's negated scroll.
     */
    public static void getMatrixToAncestor(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // The walk stops at the given ancestor or at a non-View parent, so the ancestor's own
        // offset and scroll are never applied.
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            getMatrixToAncestor(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
