package com.android.launcher3;

import android.view.View;

import com.android.quickstep.WindowTransformSwipeHandler$2;

public final class RemoveDrawListenerRunnable implements Runnable {
  public final WindowTransformSwipeHandler$2 listener;
  public final View view;
  public RemoveDrawListenerRunnable(WindowTransformSwipeHandler$2 listener, View view) {
    
    this.listener = listener;
    this.view = view;
  }
  @Override
  public final void run() {
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }
}
