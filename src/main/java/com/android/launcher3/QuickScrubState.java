/*
 * Defines a quick scrub launcher state that sizes overview tasks and prepares the overview panel.
 * getTransformParams measures the task into the shared TEMP_RECT and scales it with computeScale.
 * Entering the state disables scrubbing and resets the panel and caches. Ending the transition
 * applies another state before the scrub controller is notified.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.android.quickstep.RecentsModel;

import projekt.launcher.R;

public class QuickScrubState extends BaseState {
   public QuickScrubState(int id) {
      super(id, 200, 454);
   }

   public static float computeScale(DeviceProfile profile, Rect taskRect, Context context) {
      // Fixed mode skips the fit and keeps tasks at natural size.
      if(profile.isFixedMode()) {
         return 1.0F;
      } else {
         Resources resources = context.getResources();
         float height = taskRect.height();
         float totalHeight = resources.getDimension(R.dimen.task_thumbnail_top_margin) + height;
         float width = taskRect.width();
         float pageSpacing = resources.getDimension(R.dimen.recents_page_spacing);
         float adjacentWidth = resources.getDimension(R.dimen.quickscrub_adjacent_visible_width);
         // Scale is the smaller of the height fit and a width fit that leaves spacing and an
         // adjacent sliver on both sides, capped at 1.3; e.g. available 1800x1080, task 1000x600,
         // margin 200, spacing 100, adjacent 100 gives min(1800/1200=1.5, 1080/1000=1.08, 1.3) =
         // 1.08.
         return Math.min(Math.min(profile.availableHeight / totalHeight, profile.availableWidth / (width + (pageSpacing + adjacentWidth) * 2.0F)), 1.3F);
      }
   }

   @Override
   public float[] getTransformParams(Launcher launcher) {
      OverviewPanel overviewPanel = (OverviewPanel)launcher.getOverviewPanel();
      // TEMP_RECT is shared, so its bounds hold only until another caller overwrites them.
      Rect taskRect = LauncherState.TEMP_RECT;
      overviewPanel.updateTaskRect(overviewPanel.launcher.getDeviceProfile(), taskRect);
      return new float[]{computeScale(launcher.getDeviceProfile(), taskRect, launcher), 0.4F};
   }

   @Override
   public void onStateEnter(Launcher launcher) {
      OverviewPanel overviewPanel = (OverviewPanel)launcher.getOverviewPanel();
      overviewPanel.scrubEnabled = false;
      overviewPanel.resetPanel();
      RecentsModel.getInstance(launcher).resetAssistCache();
      ((OverviewPanel)launcher.getOverviewPanel()).quickScrubController.cancelActiveQuickscrub();
   }

   @Override
   public int getFlags(Launcher launcher) {
      return 0;
   }

   @Override
   public void onStateTransitionEnd(Launcher launcher) {
      // State 1 is applied and the transition finished before the controller hears the scrub is
      // ready.
      launcher.stateManager.applyState(1);
      StateTransitionHelper.finishTransition(launcher, true);
      ((OverviewPanel)launcher.getOverviewPanel()).quickScrubController.onFinishedTransitionToQuickScrub();
   }
}
