/*
 * Finishes removing a workspace page once its removal animation ends. It clears that page's
 * bookkeeping, removes the CellLayout, notifies through the workspace handler, moves to the last
 * page, updates scrolling, and then runs the optional end action.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveViewAnimationListener extends AnimatorListenerAdapter {
    public final CellLayout layout;
    public final int index;
    public final Runnable endAction;
    public final Workspace workspace;

    public RemoveViewAnimationListener(Workspace workspace, int index, CellLayout child, Runnable action) {
        this.index = index;
        this.layout = child;
        this.workspace = workspace;
        this.endAction = action;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both per-index records are dropped before the view is removed, so the notification
        // receives the pruned removeIds.
        workspace.removeAnimators.remove(index);
        workspace.removeIds.remove(index);
        workspace.removeView(layout);
        ExecutorProvider.notifyChanged(workspace.handler, workspace.removeIds);
        // Runs after removeView so the page count already excludes the removed page; for example,
        // 4 pages become 3 and the current page becomes index 2.
        workspace.setCurrentPage(workspace.getPageCount() - 1);
        workspace.updateScroll();
        if (endAction != null) {
            endAction.run();
        }
    }
}
