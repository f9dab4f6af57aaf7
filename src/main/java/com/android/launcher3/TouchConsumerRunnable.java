/*
 * Captures a touch consumer, a target and a recents animation state, so the consumer's
 * handleTarget call can be deferred and run later through the Runnable interface.
 */
package com.android.launcher3;

import com.android.quickstep.OtherActivityTouchConsumer;

public final class TouchConsumerRunnable implements Runnable {
    public final OtherActivityTouchConsumer touchConsumer;
    public final TargetInfo target;
    public final OtherActivityTouchConsumer.RecentsAnimationState state;

    public TouchConsumerRunnable(OtherActivityTouchConsumer touchConsumer, TargetInfo target, OtherActivityTouchConsumer.RecentsAnimationState state) {
        this.touchConsumer = touchConsumer;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void run() {
        // Uses the values captured at construction, not any state current at run time.
        this.touchConsumer.handleTarget(this.target, this.state);
    }
}
