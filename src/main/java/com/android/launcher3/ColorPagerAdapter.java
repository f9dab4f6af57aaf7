/*
 * PagerAdapter for two colour pages that already exist in the pager's layout. instantiateItem
 * creates nothing: it finds the page view by id inside the container and returns it. destroyItem
 * leaves that view in place, so the same views serve every time the pager asks again.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.R;

public final class ColorPagerAdapter extends PagerAdapter {
    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "collection");
        int id = R.id.colorPresetGrid;
        // Position 0 maps to colorPresetGrid and 1 to colorArgbPage. Any other position gives id
        // 0, and getCount keeps positions to 0 and 1.
        if (position != 0) {
            id = (position != 1)?0:R.id.colorArgbPage;
        }
        final View viewById = viewGroup.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(viewById, "collection.findViewById(resId)");
        return viewById;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        Intrinsics.checkNotNullParameter(view, "arg0");
        Intrinsics.checkNotNullParameter(o, "arg1");
        // The object returned for each page is the page view itself, so an identity check matches
        // them.
        return view == (View)o;
    }

    @Override
    public void destroyItem(final ViewGroup viewGroup, final int position, final Object o) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(o, "arg1");
    }

    @Override
    public int getCount() {
        return 2;
    }
}
