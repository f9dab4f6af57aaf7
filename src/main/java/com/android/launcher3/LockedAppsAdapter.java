/*
 * RecyclerView adapter for a checklist of launcher activities. The constructor copies the saved
 * locked set and sorts the given list by label. onBindViewHolder fills each row from the activity
 * at that position and ticks it when that activity's flattened component name is in the copy.
 * Every row's holder reports clicks, by position, to the one shared ItemClickListener. Nothing in
 * this adapter writes the set back to preferences; what a click changes is up to that listener.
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

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Lists the given activities sorted by label and checks the ones whose flattened component name is
 * in the saved "locked_apps" set.
 */
public final class LockedAppsAdapter extends RecyclerView.Adapter<LockedAppsAdapter.HiddenAppViewHolder> {
    /**
     * May be null; holders then ignore clicks.
     */
    public final ItemClickHost.ItemClickListener clickListener;
    public final List<LauncherActivityInfo> launcherActivityInfos;
    /**
     * Public and mutable, and read only at bind time. A caller that changes it must notify the
     * adapter before the ticks on screen follow.
     */
    public final Set<String> lockedApps;

    public LockedAppsAdapter(
            List<LauncherActivityInfo> launcherActivityInfos,
            ItemClickHost.ItemClickListener clickListener
    ) {
        super();
        this.launcherActivityInfos = launcherActivityInfos;
        this.clickListener = clickListener;
        // The saved set is copied into a separate set, so changes here do not modify the set
        // returned by preferences.
        this.lockedApps = new HashSet();
        // When the key was never saved, the empty default applies, so every box starts unticked.
        Set<String> savedLockedApps = App.getSharedPrefs()
                .getStringSet("locked_apps", new LinkedHashSet<>());
        this.lockedApps.addAll(savedLockedApps);
        // Sorting happens in place on the caller's list, so the caller sees the new order and
        // positions refer to it.
        CollectionsKt.sortWith(this.launcherActivityInfos, LabelComparator.INSTANCE);
    }

    @Override
    public LockedAppsAdapter.HiddenAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself when it lays it
        // out.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
        ItemClickHost.ItemClickListener listener = this.clickListener;
        return new LockedAppsAdapter.HiddenAppViewHolder(itemLayoutView, listener);
    }

    @Override
    public void onBindViewHolder(LockedAppsAdapter.HiddenAppViewHolder holder, int position) {
        // The checkbox state is keyed by the flattened component name, which must match the
        // strings stored under "locked_apps".
        String componentNameS = launcherActivityInfos.get(position).getComponentName().flattenToString();
        holder.labelView.setText(launcherActivityInfos.get(position).getLabel());
        // Density 0 leaves the choice of icon density to the system.
        holder.iconView.setImageDrawable(launcherActivityInfos.get(position).getIcon(0));
        // The checkbox is set on every bind, so a recycled row never keeps the previous app's
        // state.
        holder.checkBox.setChecked(lockedApps.contains(componentNameS));
    }

    @Override
    public int getItemCount() {
        // Positions index the sorted list, so a click position maps back into the same list.
        return this.launcherActivityInfos.size();
    }

    /**
     * A click anywhere on the row reports the adapter position; the checkbox itself gets no
     * listener here.
     */
    public static final class HiddenAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView labelView;
        public final ImageView iconView;
        public final CheckBox checkBox;
        public final ItemClickHost.ItemClickListener clickListener;

        public HiddenAppViewHolder(View itemLayoutView, ItemClickHost.ItemClickListener clickListener) {
            super(itemLayoutView);
            TextView labelView;
            ImageView iconView;
            CheckBox checkBox;
            this.clickListener = clickListener;
            labelView = itemLayoutView.findViewById(R.id.label);
            this.labelView = labelView;
            iconView = itemLayoutView.findViewById(R.id.icon);
            this.iconView = iconView;
            checkBox = itemLayoutView.findViewById(R.id.check);
            this.checkBox = checkBox;
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, a click is dropped.
            if (this.clickListener != null) {
                // getAdapterPosition can be NO_POSITION while the row is being removed or rebound,
                // so listeners should allow for it.
                this.clickListener.onItemClick(this.getAdapterPosition());
            }

        }
    }
}
