/*
 * Adapter for the hidden-apps screen. The constructor copies the saved hide set once. Each bind
 * then shows a LauncherActivityInfo's label and icon, and checks the box when its flattened
 * component is in that copy. Row clicks go through AppViewHolder to the shared listener with the
 * adapter position. The adapter never changes hiddenApps, so a checkbox changes only after that
 * set is updated and the row is bound again.
 */
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The hidden-apps list: every app with a checkbox, checked when its flattened component name is in
 * the saved "all_apps_hide" set; a row click goes to the listener.
 */
public class ItemClickHost extends RecyclerView.Adapter<ItemClickHost.AppViewHolder> {
   /**
    * Keyed by ComponentName.flattenToString(), the same form that onBindViewHolder checks.
    */
   public final Set<String> hiddenApps = new HashSet<>();
   public final List<LauncherActivityInfo> launcherActivityInfos;
   public final ItemClickListener clickListener;

   /**
    * Copies the saved hidden-app set once. A missing key gives an empty set, and later preference
    * changes are not picked up by this adapter.
    */
   public ItemClickHost(List<LauncherActivityInfo> launcherActivityInfos, ItemClickListener clickListener) {
      this.launcherActivityInfos = launcherActivityInfos;
      this.clickListener = clickListener;
      // The default is a new LinkedHashSet, so an absent key gives an empty set. The returned set
      // is copied into hiddenApps rather than kept, because a set returned by SharedPreferences
      // must not be modified.
      Collection<String> storedHiddenApps = App.getStore().prefs.getStringSet("all_apps_hide", new LinkedHashSet<>());
      // Throws a NullPointerException if the preferences return null.
      Intrinsics.checkNotNull(storedHiddenApps);
      if (!storedHiddenApps.isEmpty()) {
         this.hiddenApps.addAll(storedHiddenApps);
      }
   }

   @Override
   public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
      return new AppViewHolder(view, clickListener);
   }

   @Override
   public void onBindViewHolder(AppViewHolder holder, int position) {
      LauncherActivityInfo info = launcherActivityInfos.get(position);
      holder.labelView.setText(info.getLabel());
      // Density 0 asks for the icon at the default density.
      holder.iconView.setImageDrawable(info.getIcon(0));
      // Set on every bind, so a recycled row never keeps the previous app's checked state.
      holder.checkBox.setChecked(hiddenApps.contains(info.getComponentName().flattenToString()));
   }

   @Override
   public int getItemCount() {
      return launcherActivityInfos.size();
   }

   /** Gets the adapter position of a clicked row; it can be NO_POSITION (-1). */
   public interface ItemClickListener {
      void onItemClick(int position);
   }

   public static class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final TextView labelView;
      public final ImageView iconView;
      public final CheckBox checkBox;
      public final ItemClickListener clickListener;

      public AppViewHolder(View itemView, ItemClickListener clickListener) {
         super(itemView);
         this.clickListener = clickListener;
         labelView = itemView.findViewById(R.id.label);
         iconView = itemView.findViewById(R.id.icon);
         checkBox = itemView.findViewById(R.id.check);
         // The whole row is the click target; the checkbox gets no listener of its own here.
         itemView.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
         clickListener.onItemClick(getAdapterPosition());
      }
   }
}
