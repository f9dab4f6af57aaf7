/*
 * Stateless page view filter that accepts every view not GONE, so INVISIBLE views still count.
 */
package com.android.launcher3;

import android.view.View;

public final class VisibleViewFilter implements PagedView.ViewFilter {
    public static final VisibleViewFilter INSTANCE = new VisibleViewFilter();

    @Override
    public final boolean isVisible(View view) {
        return view.getVisibility() != View.GONE;
    }
}
