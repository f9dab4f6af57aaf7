/*
 * Forwards the index of each newly selected ViewPager page to a consumer and ignores scroll
 * progress and scroll-state events.
 */
package com.android.launcher3;

import androidx.core.util.Consumer;
import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener implements ViewPager.OnPageChangeListener {
    public final Consumer target;

    public PageSelectedListener(Consumer consumer) {
        this.target = consumer;
    }

    @Override
    public void onPageSelected(int i) {
        // The int index is autoboxed before being passed to the raw consumer.
        this.target.accept(i);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
