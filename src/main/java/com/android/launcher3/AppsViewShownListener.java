/*
 * On each completed launcher state change, checks whether the user has reached the apps view and,
 * if so, records that in shared preferences and unregisters itself. Which change counts depends on
 * the gesture mode. With swipe-up enabled and the touch service connected, any completion into
 * OVERVIEW counts. Otherwise, a completion reporting NORMAL counts only while the state manager's
 * current state is ALL_APPS.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherState.ALL_APPS;
import static com.android.launcher3.LauncherState.NORMAL;
import static com.android.launcher3.LauncherState.OVERVIEW;

import com.android.quickstep.OverviewInteractionState;
import com.android.quickstep.TouchInteractionService;

/**
 * Saves a preference about the AllApps view being opened at least once.
 */
public final class AppsViewShownListener implements LauncherStateManager.StateListener {

  public final Launcher launcher;

  public AppsViewShownListener(Launcher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void onStateTransitionStart(LauncherState state) {
  }

  @Override
  public void onStateTransitionComplete(LauncherState state) {
    boolean swipeUpEnabled = OverviewInteractionState.getInstance(launcher)
        .isSwipeUpGestureEnabled()
        && TouchInteractionService.isConnected();

    LauncherState currentState = launcher.stateManager.state;

    boolean triggeredSwipeUp = swipeUpEnabled && state == OVERVIEW;
    boolean openedDrawer = !swipeUpEnabled && state == NORMAL && currentState == ALL_APPS;

    if (triggeredSwipeUp || openedDrawer) {
      launcher.sharedPrefs.edit().putBoolean("launcher.apps_view_shown", true).apply();
      // Removing the listener stops these checks after the first match, so the preference is
      // written once.
      launcher.stateManager.listeners.remove(this);
    }
  }

  @Override
  public void onStateSetComplete(LauncherState state) {
  }
}
