package com.android.launcher3;

import android.os.RemoteException;
import android.view.IRemoteAnimationFinishedCallback;
import android.view.IRemoteAnimationRunner;
import android.view.RemoteAnimationTarget;

public class LauncherAnimationRunner extends IRemoteAnimationRunner.Stub {

    public LauncherAnimationRunner(AnimationListener runner) {
    }

    /** The system hands over the windows to animate; nothing animates them here, so they are done at once. */
    @Override
    public void onAnimationStart(int transit, RemoteAnimationTarget[] apps, RemoteAnimationTarget[] wallpapers,
            RemoteAnimationTarget[] nonApps, IRemoteAnimationFinishedCallback finishedCallback) throws RemoteException {
        finishedCallback.onAnimationFinished();
    }

    @Override
    public void onAnimationCancelled() {
    }
}
