/*
 * Workspace item callback that, when a removed view is a gesture listener host, drops it from the
 * workspace drag host's gesture list.
 */
package com.android.launcher3;

import android.view.View;

public class ViewRemovingListener implements Workspace.ItemPredicate {
   public final Workspace workspace;

   public ViewRemovingListener(Workspace workspace) {
      this.workspace = workspace;
   }

   @Override
   public boolean onItemRemoved(ItemInfo info, View view) {
      if(view instanceof GestureListenerHost) {
         DragHost dragHost = this.workspace.dragHost;
         GestureListenerHost gestureHost = (GestureListenerHost)view;
         dragHost.gestureHosts.remove(gestureHost);
      }

      // Returns false for every view, whether or not anything was removed.
      return false;
   }
}
