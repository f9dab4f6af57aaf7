/*
 * Runnable that unregisters a stored draw listener from its view; the ViewTreeObserver is fetched
 * when run, not at construction.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RemoveDrawListenerRunnable implements Runnable {
  public final ViewTreeObserver.OnDrawListener listener;
  public final View view;
  public RemoveDrawListenerRunnable(ViewTreeObserver.OnDrawListener listener, View view) {
    
    this.listener = listener;
    this.view = view;
  }
  @Override
  public final void run() {
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }
}
