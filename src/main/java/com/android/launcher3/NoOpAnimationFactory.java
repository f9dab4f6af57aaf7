/*
 * Implements the quickstep AnimationFactory with no behaviour of its own: creating a controller
 * does nothing, and the other two callbacks fall back to the interface defaults. The class holds
 * no state, so one shared instance is kept in INSTANCE.
 */
package com.android.launcher3;

import com.android.quickstep.ActivityControlHelper;

public final class NoOpAnimationFactory implements ActivityControlHelper.AnimationFactory {
    public static final NoOpAnimationFactory INSTANCE = new NoOpAnimationFactory();

    @Override // com.android.quickstep.ActivityControlHelper.AnimationFactory
    public final void createActivityController(long j, int i) {
    }

    @Override // com.android.quickstep.ActivityControlHelper.AnimationFactory
    public void onRemoteAnimationReceived(RemoteAnimationTargets remoteAnimationTargets) {
        ActivityControlHelper.AnimationFactory.super.onRemoteAnimationReceived(remoteAnimationTargets);
    }

    @Override // com.android.quickstep.ActivityControlHelper.AnimationFactory
    public void onTransitionCancelled() {
        ActivityControlHelper.AnimationFactory.super.onTransitionCancelled();
    }
}
