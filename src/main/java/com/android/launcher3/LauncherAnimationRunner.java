package com.android.launcher3;

import android.view.IRemoteAnimationRunner;

public class LauncherAnimationRunner extends IRemoteAnimationRunner.Stub {

    public LauncherAnimationRunner(AnimationListener runner) {
    }
}
