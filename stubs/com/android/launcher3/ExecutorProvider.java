// Stand-in: the launcher base's model task queue (host program, not in this repository): tasks run on
// the model's worker looper, then the drawer is bound again on the main thread.
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public class ExecutorProvider {
    public final LauncherModel model;

    public ExecutorProvider(LauncherModel model) {
        this.model = model;
    }

    public void enqueue(PackageUpdateEvent task) {
        new Handler(LauncherModel.getWorkerLooper()).post(() -> {
            task.execute(model);
            new Handler(Looper.getMainLooper()).post(() -> {
                Launcher launcher = model.app.launcher;
                if (launcher != null && launcher.appsView != null) {
                    launcher.appsView.refresh();
                }
            });
        });
    }
}
