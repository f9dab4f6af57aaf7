package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import projekt.launcher.App;

public abstract class HiddenAppsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
   public final Set<String> hiddenApps = new HashSet<>();

   /**
    * Copies the saved hidden-app set once. A missing key gives an empty set, and later preference
    * changes are not picked up by this adapter.
    */
   public HiddenAppsAdapter() {
      Collection<String> storedHiddenApps = App.getStore().prefs.getStringSet("all_apps_hide", new LinkedHashSet<>());
      Intrinsics.checkNotNull(storedHiddenApps);
      if (!storedHiddenApps.isEmpty()) {
         this.hiddenApps.addAll(storedHiddenApps);
      }
   }
}
