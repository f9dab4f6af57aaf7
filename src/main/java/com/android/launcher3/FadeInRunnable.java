/*
 * Starts fading in a batch of recycler view holders. Each holder is recorded in the host's fading
 * set, and the batch is then removed from the host's pending list once every animation has
 * started.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** 启动一批视图持有者的淡入动画 */
public class FadeInRunnable implements Runnable {

  public final AnimationOwner host;
  public final ArrayList<RecyclerView.ViewHolder> views;

  /**
   * 创建新的淡入 runnable 动画
   *
   * @param host 持有动画的宿主
   * @param views 需要淡入的视图持有者
   */
  public FadeInRunnable(
      AnimationOwner host, ArrayList<RecyclerView.ViewHolder> views) {
    this.host = host;
    this.views = views;
  }

  @Override
  public void run() {
    for (RecyclerView.ViewHolder viewHolder : views) {
      View itemView = viewHolder.itemView;
      ViewPropertyAnimator animator = itemView.animate();
      // The holder is recorded before its alpha animation to 1 starts, using the host's shared
      // fade duration.
      host.fadingHolders.add(viewHolder);
      animator.alpha(1.0F).setDuration(host.fadeDuration)
          .setListener(new FadeInListener(host, viewHolder, itemView, animator)).start();
    }
    // The batch list is emptied, then dropped from the host's pending batches.
    views.clear();
    host.pendingBatches.remove(views);
  }
}
