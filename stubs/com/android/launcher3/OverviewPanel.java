// Stand-in: the launcher base's overview panel (host program, not in this repository): the recents view
// of the home activity, shown in the overview states. Only the members the app calls.
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.android.quickstep.QuickScrubController;
import com.android.quickstep.views.TaskView;

import java.util.ArrayList;

import projekt.launcher.R;

public class OverviewPanel extends RecentsView {
    public final Launcher launcher;
    public boolean scrubEnabled = true;
    public final QuickScrubController quickScrubController = new QuickScrubController(this);
    /** Whether the overview is laid out and shows its tasks. */
    public boolean overviewReady;
    /** Tiles added while the overview settles, shown when it is ready. */
    public final ArrayList<View> pendingViews = new ArrayList<>();

    public OverviewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
    }

    /** Whether the launcher shares the screen with another app. */
    public boolean isSplitScreen() {
        return launcher.isInMultiWindowMode();
    }

    /** Fades the task's tile out over duration ms, as the overview gives way to the home screen. */
    public PendingTransition createOverviewAnimator(TaskView taskView, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(duration);
        animator.addUpdateListener(a -> taskView.setAlpha((float) a.getAnimatedValue()));
        return new PendingTransition(animator);
    }

    /** Runs the action on this panel. */
    public void applyAction(PanelAction action) {
        action.apply(this);
    }

    /** Back to the first task, unscrolled. */
    public void resetPanel() {
        resetCurrentTask();
        setScrollOffset(0);
    }

    /** The bounds of the current task's tile: the screen shrunk to leave the top margin and the neighbours' edges. */
    public void updateTaskRect(DeviceProfile profile, Rect outRect) {
        Resources res = getResources();
        float top = res.getDimension(R.dimen.task_thumbnail_top_margin);
        float side = res.getDimension(R.dimen.recents_page_spacing) + res.getDimension(R.dimen.quickscrub_adjacent_visible_width);
        float scale = Math.min((profile.availableHeight - 2 * top) / profile.availableHeight,
                (profile.availableWidth - 2 * side) / profile.availableWidth);
        int width = Math.round(profile.availableWidth * scale);
        int height = Math.round(profile.availableHeight * scale);
        int left = (profile.availableWidth - width) / 2;
        int y = (profile.availableHeight - height) / 2;
        outRect.set(left, y, left + width, y + height);
    }
}
