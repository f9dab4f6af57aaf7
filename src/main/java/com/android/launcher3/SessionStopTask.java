package com.android.launcher3;

/**
 * Stops the given session target, clears the session's current target and
 * hands a new callback to the session's controller.
 */
public final class SessionStopTask implements Runnable {

    public final LauncherSession launcherSession;
    public final SessionTarget targetGesture;
    public final long timeoutMs;

    public SessionStopTask(
            LauncherSession launcherSession,
            SessionTarget targetGesture,
            long timeoutMs) {
        this.launcherSession = launcherSession;
        this.targetGesture = targetGesture;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        // The target is updated before currentTarget is cleared.
        launcherSession.updateTarget(targetGesture, false, timeoutMs);
        launcherSession.currentTarget = null;

        // Stop and reset come first, so the new callback is the only one submitted after the
        // reset.
        SessionController controller = launcherSession.getController();
        controller.stop();
        controller.reset();
        controller.submit(new SessionCallback(controller, null));

    }

}
