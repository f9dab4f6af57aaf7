/*
 * Shows a checkable list of launcher activities, sorted by label, and tracks which components the
 * user has ticked. onCreate seeds the selection from navigation arguments. onCreateView starts
 * LoadAppsCoroutine in the lifecycle scope, which fills launcherActivityInfos and adapter before
 * SetupListCoroutine attaches the list and stores recyclerView. A row click goes from
 * AppViewHolder to onItemClick and then to AppListAdapter.handleItemClick. That method toggles
 * selectedComponents, the one set read both when rows bind and when the selection is saved.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.DrawerTabSelectFragmentArgs;
import com.android.launcher3.ItemClickHost;
import com.android.launcher3.LabelComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public final class DrawerTabSelectFragment extends Fragment implements ItemClickHost.ItemClickListener {
  /**
   * Current selection, compared by ComponentName equality; seeded in onCreate, toggled on each row
   * click and copied out by SaveSelectionListener.
   */
  public final List<ComponentName> selectedComponents = new ArrayList<>();
  /**
   * Set by LoadAppsCoroutine and handed to the adapter as its own list, so a position here names
   * the same app as that adapter position; null until loading finishes.
   */
  public List<LauncherActivityInfo> launcherActivityInfos;
  public AppListAdapter adapter;
  public RecyclerView recyclerView;

  public final SettingsActivity getSettingsActivity() {
    return (SettingsActivity) requireActivity();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Drops any save listener from a previous page; SetupListCoroutine installs this page's
    // listener once the list is ready.
    getSettingsActivity().resetToolbarIcons();
    getSettingsActivity().setSaveClickListener(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final CommonRecyclerViewBinding binding = CommonRecyclerViewBinding.inflate(inflater, container, false);

    // Loading runs on the default dispatcher; tying it to the lifecycle scope cancels it when the
    // fragment's lifecycle is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
        new LoadAppsCoroutine(this, binding, null));

    // Returned while the list is still empty; the loading view stays visible until
    // SetupListCoroutine hides it.
    return binding.rootView;
  }

  @Override
  public void onItemClick(int position) {
    // getAdapterPosition gives NO_POSITION (-1) for a row that is no longer bound, so such clicks
    // are ignored.
    if (position >= 0) {
      // get clicked component
      ComponentName cn = launcherActivityInfos.get(position).getComponentName();
      // flatten component
      String componentName = cn.flattenToString();
      // handle adapter stuff and UI
      adapter.handleItemClick(position, componentName, recyclerView);
    }
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      DrawerTabSelectFragmentArgs args = DrawerTabSelectFragmentArgs.fromBundle(getArguments());
      // The array from the caller is appended, so those components show as checked when their rows
      // bind.
      selectedComponents.addAll(ArraysKt.toList(args.getSelectedItems()));
    }
  }

  public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final List<LauncherActivityInfo> activityInfos;
    public final ItemClickHost.ItemClickListener clickListener;

    public AppListAdapter(List<LauncherActivityInfo> mLauncherActivityInfos, ItemClickHost.ItemClickListener mClickListener) {
      super();

      this.activityInfos = mLauncherActivityInfos;
      this.clickListener = mClickListener;

      // Sorts the passed list in place by label; because it is the fragment's own list object,
      // fragment and adapter keep matching indices.
      CollectionsKt.sortWith(this.activityInfos, LabelComparator.INSTANCE);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final Context ctx = parent.getContext();

      final LayoutInflater inflater = LayoutInflater.from(ctx);
      final View itemLayoutView = inflater.inflate(R.layout.hide_item, parent, false);

      return new AppViewHolder(itemLayoutView, clickListener);
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
      final String cn = activityInfos.get(position).getComponentName().flattenToString();

      viewHolder.label.setText(activityInfos.get(position).getLabel());
      viewHolder.icon.setImageDrawable(activityInfos.get(position).getIcon(0));
      // The checked state is recomputed on every bind, so a recycled row never keeps another app's
      // tick.
      viewHolder.checkBox.setChecked(CollectionsKt.contains(selectedComponents, ComponentName.unflattenFromString(cn)));
    }

    @Override
    public int getItemCount() {
      return activityInfos.size();
    }

    /**
     * Toggles membership: clicking an app already selected removes it, otherwise it is added. Only
     * a laid-out row is updated here, since findViewHolderForAdapterPosition returns null
     * otherwise; an off-screen row gets the right state from onBindViewHolder when it binds again.
     */
    private void handleItemClick(int position, String componentName, RecyclerView recycler) {
      // Unflatten ComponentName again
      ComponentName component = Objects.requireNonNull(ComponentName.unflattenFromString(componentName));

      if (selectedComponents.contains(component)) {
        selectedComponents.remove(component);
      } else {
        selectedComponents.add(component);
      }

      AppViewHolder item = (AppViewHolder) recycler.findViewHolderForAdapterPosition(position);
      if (item != null) {
        item.checkBox.setChecked(CollectionsKt.contains(selectedComponents, ComponentName.unflattenFromString(componentName)));
      }
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final TextView label;
      public final ImageView icon;
      public final CheckBox checkBox;
      public final ItemClickHost.ItemClickListener listener;

      public AppViewHolder(View itemLayoutView, ItemClickHost.ItemClickListener listener) {
        super(itemLayoutView);
        this.listener = listener;

        label = itemLayoutView.findViewById(R.id.label);
        icon = itemLayoutView.findViewById(R.id.icon);
        checkBox = itemLayoutView.findViewById(R.id.check);

        // The whole row, not only the checkbox, reports clicks to the listener.
        itemLayoutView.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        // position of the clicked item
        listener.onItemClick(getAdapterPosition());
      }
    }
  }
}
