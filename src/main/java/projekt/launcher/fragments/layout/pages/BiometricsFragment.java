/*
 * Settings page that lists launchable apps with checkboxes so the user can mark which ones are
 * locked. onCreateView inflates a recycler layout and starts LoadAppsJob. That job fills
 * launcherActivityInfos and adapter in the background, then has ShowListJob set recyclerView on
 * the main thread. onItemClick reads all three fields to toggle an app's locked state, save the
 * whole locked set to preferences and refresh that row's checkbox, so it throws if it runs before
 * loading finishes. While the page is resumed, it puts the hosting SettingsActivity into search
 * mode.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.ItemClickHost;
import com.android.launcher3.LauncherPrefs;
import com.android.launcher3.LockedAppsAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;

public final class BiometricsFragment extends Fragment implements ItemClickHost.ItemClickListener {
    /**
     * Holds the in-memory set of locked component strings that onItemClick edits and saves.
     */
    public LockedAppsAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Sorted list whose indexes match adapter positions; null until LoadAppsJob fills it.
     */
    public List<LauncherActivityInfo> launcherActivityInfos;

    @Override
    public View onCreateView(LayoutInflater in, ViewGroup container, Bundle savedInstanceState) {
    	Intrinsics.checkNotNullParameter(in, "inflater");
    	CommonRecyclerViewBinding binding = CommonRecyclerViewBinding.inflate(in, container, false);
    	Intrinsics.checkNotNullExpressionValue(binding, "CommonRecyclerViewBindin…flater, container, false)");
    	// Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
    	// destroyed; the root view is returned at once while the loading view is still shown.
    	BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BiometricsFragment$LoadAppsJob(this, binding, null));
    	return binding.getRoot();
    }

    @Override
    public void onItemClick(int i) {
        if (i >= 0) {
            List<LauncherActivityInfo> list = this.launcherActivityInfos;
            if (list != null) {
                ComponentName cn = list.get(i).getComponentName();
                LockedAppsAdapter adapter = this.adapter;
                if (adapter != null) {
                    String cnString = cn.flattenToString();
                    Intrinsics.checkNotNullExpressionValue(cnString, "cn.flattenToString()");
                    RecyclerView recyclerView = this.recyclerView;
                    if (recyclerView != null) {
                        Objects.requireNonNull((Object) adapter);
                        Intrinsics.checkNotNullParameter(cnString, "componentName");
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        // A name already in the set is removed and any other is added, so each
                        // click flips the lock and the set never holds duplicates.
                        if (adapter.lockedApps.contains(cnString)) {
                            adapter.lockedApps.remove(cnString);
                        } else {
                            adapter.lockedApps.add(cnString);
                        }
                        Set<String> value = adapter.lockedApps;
                        LauncherPrefs launcherPrefs = App.getStore();
                        Objects.requireNonNull((Object) launcherPrefs);
                        Intrinsics.checkNotNullParameter(value, "value");
                        SharedPreferences.Editor editor = launcherPrefs.prefs.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        // The whole set is written under the key locked_apps and replaces the
                        // stored one; commit writes synchronously on the calling thread, and its
                        // result is not checked.
                        editor.putStringSet("locked_apps", value);
                        editor.commit();
                        // Null when the row is not currently laid out; in that case only the
                        // stored set changes here.
                        LockedAppsAdapter.HiddenAppViewHolder appViewHolder = (LockedAppsAdapter.HiddenAppViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                        if (appViewHolder != null) {
                            CheckBox checkBox = appViewHolder.checkBox;
                            if (checkBox != null) {
                                // Reads membership back from the set, so the checkbox shows the
                                // saved state rather than simply flipping its own value.
                                checkBox.setChecked(adapter.lockedApps.contains(cnString));
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
            throw null;
        }
    }

    /**
     * Search mode is switched on only while this page is resumed; onPause then restores the
     * toolbar icons.
     */
    @Override
    public void onResume() {
        // Both callbacks require the host activity to be a SettingsActivity, or the cast throws.
        super.onResume();
        ((SettingsActivity) requireActivity()).setSearchMode(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((SettingsActivity) requireActivity()).resetToolbarIcons();
    }
}
