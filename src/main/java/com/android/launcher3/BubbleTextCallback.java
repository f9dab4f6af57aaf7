/*
 * Holds the BubbleTextView that this bubble callback listener is tied to.
 */
package com.android.launcher3;

/** 关联一个气泡文本视图的气泡回调 */
public final class BubbleTextCallback implements BubbleCallbacks.Listener {

  public final BubbleTextView bubbleView;

  public BubbleTextCallback(BubbleTextView bubbleView) {
    this.bubbleView = bubbleView;
  }

}
