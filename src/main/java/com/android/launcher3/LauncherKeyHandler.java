/*
 * Callback contract for key events, back presses, dismissal and changes of the all-apps container.
 */
package com.android.launcher3;

import android.view.KeyEvent;

import com.android.launcher3.allapps.AllAppsContainerView;

public interface LauncherKeyHandler {
  void handleKeyEvent(KeyEvent event);
  void onAllAppsContainerChanged(AllAppsContainerView container);
  void onBackPressed();
  void onDismiss();
}
