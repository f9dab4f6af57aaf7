/*
 * Defers a quick-scrub step: when run, it scrubs the stored controller to the index captured at
 * construction.
 */
package com.android.launcher3;

import com.android.quickstep.QuickScrubController;

public final class QuickScrubRunnable implements Runnable {

    public final QuickScrubController scrubController;
    public final int index;

    public QuickScrubRunnable(QuickScrubController controller, int index) {
        super();
        this.scrubController = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        this.scrubController.scrubTo(this.index);
    }
}
