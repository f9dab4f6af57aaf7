package com.android.launcher3;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.R;

public final class ExpandButtonPreference extends Preference {
    public long stableId;

    /**
     * A {@code Preference} to display an expand button in grouped {@code Preference}. The button
     * displays an expand icon, and an aggregated summary of all hidden preferences.
     *
     * @param context the Context this is associated with.
     * @param hiddenPreferences all hidden {@code Preference} in grouped {@code PreferenceGroup}
     * @param stableId a stable id for this expander
     */
    public ExpandButtonPreference(Context context, List<Preference> hiddenPreferences,
            long stableId) {
        super(context);

        // The high order sorts the button after the group's visible preferences.
        final int ORDER_NEVER_SHOW = 999;

        setLayoutResource(R.layout.expand_button);
        setIcon(R.drawable.ic_arrow_down_24dp);
        setTitle(context.getString(R.string.expand_button_title));
        setOrder(ORDER_NEVER_SHOW);

        // Collect the nested categories hierarchy in this setting
        ArrayList<PreferenceGroup> groupList = new ArrayList<>();
        CharSequence summary = null;
        // The order matters: a child is skipped only if its parent group appeared earlier in the
        // list.
        for (Preference pref : hiddenPreferences) {
            final CharSequence title = pref.getTitle();
            // A titled group is recorded so its descendants are left out of the summary.
            if (pref instanceof PreferenceGroup && !TextUtils.isEmpty(title)) {
                groupList.add((PreferenceGroup) pref);
            }
            // List all the possible parents on the top
            if (groupList.contains(pref.getParent())) {
                if (pref instanceof PreferenceGroup) {
                    groupList.add((PreferenceGroup) pref);
                }
                continue;
            }

            // Display current hidden settings summary
            if (!TextUtils.isEmpty(title)) {
                // The first title is used as is; each later one is joined to it through the
                // collapsed-list format string.
                if (summary == null) {
                    summary = title;
                } else {
                    summary = context.getString(
                            R.string.summary_collapsed_preference_list, summary, title);
                }
            }
        }
        // Stays null when no hidden preference has a title.
        setSummary(summary);
        // getId returns the offset value, e.g. 5 becomes 1000005.
        this.stableId = stableId + 1000000L;
    }

    public long getId() {
        return stableId;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The expand button shouldn't have a divider below
        holder.setDividerAllowedBelow(false);
    }
}
