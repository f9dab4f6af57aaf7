/*
 * Workspace state handler that first lets the base class process a state change, then forwards the
 * change with this handler's index to the workspace host's active controller.
 */
package com.android.launcher3;

import android.view.ViewGroup;

public class WorkspaceRunner extends ViewGroupStateHandler {

    public final Workspace workspace;

    public WorkspaceRunner(Workspace workspace, ViewGroup viewGroup, int i) {
        super(viewGroup, i);
        this.workspace = workspace;
    }

    @Override
    public void onStateChanged(boolean z) {
        // The base handler runs first, so the active controller is notified only after it.
        super.onStateChanged(z);
        workspace.host.controllers
                .getActive()
                .notifyStateChanged(z, index);
    }
}
