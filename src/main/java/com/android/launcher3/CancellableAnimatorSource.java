/*
 * Remote animation factory that cancels a signal when the animation is created. It takes the
 * pending factory from a shared holder exactly once and passes the targets to it.
 */
package com.android.launcher3;

import android.animation.AnimatorSet;
import android.app.ActivityOptions;
import android.os.CancellationSignal;
import android.os.Handler;

import java.util.Objects;

public final class CancellableAnimatorSource implements RemoteAnimationFactory {

    public final PendingAnimationHolder holder;
    public final CancellationSignal signal;
    public final Launcher launcher;

    public CancellableAnimatorSource(PendingAnimationHolder holder, CancellationSignal signal,
            Launcher launcher) {
        this.holder = holder;
        this.signal = signal;
        this.launcher = launcher;
    }

    @Override
    public ActivityOptions toActivityOptions(Handler handler, long duration) {
        return RemoteAnimationFactoryHelper.toActivityOptions(this, handler,
                duration);
    }

    @Override
    public final AnimatorSet createAnimator(RemoteAnimationTargetCompat[] params) {
        Objects.requireNonNull(holder);
        signal.cancel();
        // Take the pending factory once so it is not reused.
        RemoteAnimationFactory factory = holder.pendingFactory;
        holder.pendingFactory = null;
        // The result is null when no factory was pending or animations are disabled in settings;
        // in both cases the holder's factory has already been cleared.
        return factory != null && launcher.appState.settings.animationsEnabled
                ? factory.createAnimator(params) : null;
    }
}
