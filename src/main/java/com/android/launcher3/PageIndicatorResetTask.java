/*
 * Runnable that makes the given dot page indicator fully transparent by setting its indicator
 * alpha to 0 each time it runs.
 */
package com.android.launcher3;

import com.android.launcher3.pageindicators.PageIndicatorDots;

public final class PageIndicatorResetTask implements Runnable {
    public final PageIndicatorDots indicator;

    public PageIndicatorResetTask(PageIndicatorDots indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        this.indicator.setIndicatorAlpha(0.0f);
    }
}
