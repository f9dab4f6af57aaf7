/*
 * Wraps a host, an array of remote animation targets and a result callback in a launcher task.
 * Running the task does not build the animation on the spot: it hands
 * ActivityInfoUtils.postAsynchronous a lambda that later calls the host's onCreateAnimation with
 * the stored targets and callback.
 */
package com.android.launcher3;

/**
 * The three fields are set once in the constructor and only read when run builds its deferred
 * call.
 */
public final class AnimationStartTask implements Launcher.Task {
    public final AnimationHost _context;
    public final RemoteAnimationTargetCompat[] animators;
    public final AnimationRunner.AnimationResult callback;

    public AnimationStartTask(
        AnimationHost _context,
        RemoteAnimationTargetCompat[] animators,
        AnimationRunner.AnimationResult callback
    ) {
        this._context = _context;
        this.animators = animators;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The host's dockIconScale preference is passed to postAsynchronous along with the call that
        // creates the animation.
        ActivityInfoUtils.postAsynchronous(this._context.prefs.dockIconScale,
                () -> this._context.onCreateAnimation(this.animators, this.callback));
    }
}
