package com.android.launcher3;

import androidx.viewpager.widget.ViewPager;

/**
 * Forwards only the int from the first callback to target; the other two callbacks are ignored.
 */
public final class PageSelectedListener implements ViewPager.wvU8pjBukkyYv {
    public final Consumer target;

    public PageSelectedListener(Consumer consumer) {
        this.target = consumer;
    }

    @Override
    public void J8njcTWuJICZntppj(int i) {
        this.target.accept(i);
    }

    @Override
    public void Y5UKa7ChoBqYz(int i, float f, int i2) {

    }

    @Override
    public void yPNanQxx0dHoKLfJhON(int i) {

    }
}
