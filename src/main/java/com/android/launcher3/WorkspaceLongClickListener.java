/*
 * Shared stateless handler that marks a long click as pending on the launcher's workspace. It then
 * runs the workspace's options long-click handling and always consumes the event.
 */
package com.android.launcher3;

import android.view.View;

public final class WorkspaceLongClickListener implements View.OnLongClickListener {
  public static final WorkspaceLongClickListener INSTANCE = new WorkspaceLongClickListener();

  @Override
  public final boolean onLongClick(View v) {
    Workspace workspace = Launcher.getLauncher(v.getContext()).workspace;
    workspace.mLongClickPending = true;
    workspace.onLongClickFromOptions();
    return true;
  }
}
