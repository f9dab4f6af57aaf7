/*
 * A workspace predicate used for its side effect: for each pending widget view whose item is in
 * the given list, it marks install progress as complete and refreshes the view's state.
 */
package com.android.launcher3;

import android.view.View;

import java.util.ArrayList;

public class ItemAlphaFilter
  implements Workspace.ItemPredicate
{
  public final ArrayList items;
  
  public ItemAlphaFilter(Workspace paramWorkspace, ArrayList paramArrayList)
  {
    items = paramArrayList;
  }
  
  @Override
  public boolean apply(ItemInfo paramItemInfo, View paramView)
  {
    if ((paramView instanceof PendingWidgetView) && items.contains(paramItemInfo))
    {
      ((LoadInfo)paramItemInfo).installProgress = 100;
      ((PendingWidgetView)paramView).applyState();
    }
    // Every item gets false, whether or not it was updated.
    return false;
  }
}
