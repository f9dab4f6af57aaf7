/*
 * Shows the launchable apps with a checkbox each and lets the user toggle which ones are hidden.
 * onCreateView returns the inflated layout at once and starts AppsLoader off the main thread,
 * which fills mLauncherActivityInfos and mAdapter. onItemClick needs those fields set, because
 * positions index the sorted list. Each toggle updates the adapter's hidden set, saves it to
 * preferences and refreshes the visible checkbox. It then marks apps in the custom filter and
 * forces a model reload. onResume and onPause switch the settings toolbar into search mode and
 * back.
 */
package projekt.launcher.fragments.layout.pages;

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
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPrefs;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.utils.CustomAppFilter;

public final class HiddenAppsFragment extends Fragment implements ItemClickHost.ItemClickListener {
    /*
     * Adapter variables
     */
    public List<LauncherActivityInfo> mLauncherActivityInfos; // LauncherActivityInfo List (sorted)
    public ItemClickHost mAdapter; // the actual adapter
    /**
     * Read by onItemClick to find the tapped row's view holder.
     */
    public RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        CommonRecyclerViewBinding binding = CommonRecyclerViewBinding.inflate(inflater, container, false);

        // Load the apps, then set up the RecyclerView
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new AppsLoader(this, binding, null));
        // Returned before loading finishes, so the list stays empty until the loader's main-thread
        // step runs.
        return binding.rootView;
    }

    @Override
    public void onItemClick(int position) {
        // Skips -1, the value RecyclerView uses for NO_POSITION.
        if (position != -1) {
            // get the component of the toggled app
            var cn = mLauncherActivityInfos.get(position).getComponentName();
            // The flattened "package/class" string is the key kept in the hidden set and stored in
            // preferences.
            String componentName = cn.flattenToString();

            // toggle the hidden state of the app in the adapter
            if (mAdapter.hiddenApps.contains(componentName)) {
                mAdapter.hiddenApps.remove(componentName);
            } else {
                mAdapter.hiddenApps.add(componentName);
            }

            // update hidden apps in SharedPreferences
            Set<String> hiddenApps = mAdapter.hiddenApps;
            LauncherPrefs prefs = App.getStore();
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putStringSet("all_apps_hide", hiddenApps);
            // commit writes synchronously, so the preference is saved before the reload below
            // starts.
            editor.commit();

            // refresh the checkbox of the toggled row
            ItemClickHost.AppViewHolder holder =
                    (ItemClickHost.AppViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
            // The holder is null when the row is not currently laid out, so only a visible row is
            // refreshed here.
            if (holder != null) {
                CheckBox box = holder.checkBox;
                if (box != null) {
                    box.setChecked(mAdapter.hiddenApps.contains(componentName));
                }
            }

            // add app to custom app filter
            var manager = CustomAppFilter.Companion;
            var ctx = requireContext();

            // Calls setAppHidden once for each component still in the set. A component just
            // removed from the set is not passed.
            for (String ret : mAdapter.hiddenApps) {
                manager.setAppHidden(ctx, ret, true);
            }

            // reload the apps list
            var locator = LauncherAppState.getInstance();

            // The reload is skipped when the app state or its model loader is absent.
            if (locator != null) {
                var provider = locator.modelLoader;

                if (provider != null) {
                    provider.forceReload(-1);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to be a SettingsActivity. Search mode turned on here
        // is reset in onPause.
        var app = requireActivity();
        ((SettingsActivity) app).setSearchMode(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        var app = requireActivity();
        ((SettingsActivity) app).resetToolbarIcons();
    }
}
