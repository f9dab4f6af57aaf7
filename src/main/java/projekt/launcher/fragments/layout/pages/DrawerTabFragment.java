/*
 * Settings page for app-drawer tabs. The tabs load from storage once in onCreate into TabList, the
 * single list that the adapter, the swipe callback and the dialogs all edit. After each change,
 * applyDrawerTabs saves that list and refreshes the rows and the empty hint. A tap remembers the
 * tab's index and opens the app picker, whose answer comes back through the fragment result
 * listener keyed selected_items and is applied to that tab. On every start a child preference
 * fragment is placed in R.id.config.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.BasePreferenceFragment;
import com.android.launcher3.ButtonEnablingWatcher;
import com.android.launcher3.FolderDialogBinding;
import com.android.launcher3.FolderRemoveListener;
import com.android.launcher3.FolderSwipeDeleteCallback;
import com.android.launcher3.ItemSource;
import com.android.launcher3.RenameFolderListener;
import com.android.launcher3.ShortcutInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * The drawer tabs page: the stored tabs (drawer_tabs) in their order; add, rename, remove, drag to
 * reorder, and a tap picks the tab's apps.
 */
public class DrawerTabFragment extends Fragment {
    /**
     * -1 means no tab is chosen; a picker result is dropped while selectedTabIndex lies outside
     * the list.
     */
    public static final int INITIAL_TAB_INDEX = -1;

    public final TabList tabs = new TabList();
    /**
     * Index of the tab whose apps are being picked. openAppPicker sets it, and it is read when the
     * picker answers.
     */
    public int selectedTabIndex = INITIAL_TAB_INDEX;
    /**
     * adapter and emptyText are null until onCreateView runs. refreshTabs and TabList check them
     * first, so edits made before the view exists only change the list.
     */
    public TabAdapter adapter;
    public TextView emptyText;

    public TabList getDrawerTabs() {
        return tabs;
    }

    /**
     * Both getters return the same TabList instance.
     */
    public TabList getViewModel() {
        return tabs;
    }

    /** Stores the tabs as they are now and shows them. */
    public static void applyDrawerTabs(DrawerTabFragment fragment) {
        // Saves before refreshing, so the stored tabs match the rows that are shown.
        ActivityInfoUtils.saveDrawerTabs(fragment.tabs.items);
        refreshTabs(fragment);
    }

    public static void refreshTabs(DrawerTabFragment fragment) {
        if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
        if (fragment.emptyText != null) {
            fragment.emptyText.setVisibility(fragment.tabs.items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, which runs once per fragment instance, so rebuilding the view after
        // returning from the picker does not load the tabs twice.
        tabs.items.addAll(ActivityInfoUtils.getDrawerTabs());
        // The app picker posts the ticked apps to the navigation host's fragment manager.
        getParentFragmentManager().setFragmentResultListener("selected_items", this, (key, result) -> {
            // A missing key gives null, and the result is then ignored.
            ArrayList<ComponentName> picked = (ArrayList<ComponentName>) result.getSerializable("selected_items");
            // The bounds check drops the result if the list shrank since the picker opened, for
            // example index 2 with only 2 tabs left.
            if (picked == null || selectedTabIndex < 0 || selectedTabIndex >= tabs.items.size()) return;
            // Hands the picked components to the chosen tab, then saves all tabs.
            tabs.items.get(selectedTabIndex).setApps(picked);
            applyDrawerTabs(this);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_customize_fragment, container, false);
        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText(R.string.pages_drawer_tabs_empty);
        FloatingActionButton createButton = view.findViewById(R.id.create_button);
        // The create dialog starts with an empty name. On OK the new tab is appended at the end of
        // the list and saved at once.
        createButton.setOnClickListener(v -> showNameDialog(R.string.pages_drawer_tabs_create, "", (title) -> {
            tabs.items.add(new DrawerFolderInfo(title));
            applyDrawerTabs(this);
        }));
        adapter = new TabAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The swipe callback works on the same TabList instance that the adapter reads.
        new ItemTouchHelper(new FolderSwipeDeleteCallback(requireContext(), tabs, tab -> true))
                .attachToRecyclerView(recyclerView);
        // Sets the empty hint at once for the loaded list.
        refreshTabs(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses replace rather than add, so each start swaps in a new preference fragment instead
        // of stacking another one in R.id.config.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.config, new DrawerTabPreferenceFragment())
                .commit();
    }

    private interface NameCallback {
        void onName(String name);
    }

    private void showNameDialog(int title, CharSequence current, NameCallback callback) {
        FolderDialogBinding binding = FolderDialogBinding.inflate(getLayoutInflater(), null, false);
        binding.spinner.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(binding.rootView)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onName(binding.edit.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // OK starts disabled. getButton returns the button only after show, which is why this line
        // follows it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        // The text is set before the watcher is attached, so this setText does not trigger the
        // watcher.
        binding.edit.setText(current);
        binding.edit.addTextChangedListener(new ButtonEnablingWatcher(dialog));
    }

    /** Tap: pick the tab's apps. */
    public void openAppPicker(DrawerFolderInfo tab) {
        // Remembered so the picker answer, which arrives later through the listener in onCreate,
        // knows which tab to update. The index is -1 if the tab is no longer in the list.
        selectedTabIndex = tabs.indexOf(tab);
        List<ComponentName> selected = new ArrayList<>();
        for (ShortcutInfo info : tab.contents) {
            // Apps are stored as flattened component names. Null or unparsable entries are
            // skipped, so the picker starts with only valid ticks.
            ComponentName cn = info.componentName == null ? null : ComponentName.unflattenFromString(info.componentName);
            if (cn != null) selected.add(cn);
        }
        Bundle args = new Bundle();
        // The preselection is sent as a Parcelable array under the same key the picker answers
        // with.
        args.putParcelableArray("selected_items", selected.toArray(new ComponentName[0]));
        NavHostFragment.findNavController(this).navigate(R.id.action_drawerTabFragment_to_drawerTabSelectFragment, args);
    }

    /** Long press: rename or remove the tab. */
    public void showTabMenu(DrawerFolderInfo tab, int position) {
        new AlertDialog.Builder(requireContext())
                .setTitle(tab.title)
                .setItems(new CharSequence[]{getString(R.string.pages_drawer_tabs_rename), getString(R.string.pages_drawer_tabs_remove)}, (d, which) -> {
                    // which 0 is Rename and 1 is Remove, following the order of the items array.
                    if (which == 0) {
                        FolderDialogBinding binding = FolderDialogBinding.inflate(getLayoutInflater(), null, false);
                        binding.spinner.setVisibility(View.GONE);
                        // Unlike showNameDialog, the title is set before the watcher and OK is
                        // never disabled first, so OK starts enabled.
                        binding.edit.setText(tab.title);
                        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                                .setTitle(R.string.pages_drawer_tabs_rename)
                                .setView(binding.rootView)
                                .setPositiveButton(android.R.string.ok, new RenameFolderListener(this, binding, tab, position))
                                .setNegativeButton(android.R.string.cancel, null)
                                .show();
                        binding.edit.addTextChangedListener(new ButtonEnablingWatcher(dialog));
                    } else {
                        new AlertDialog.Builder(requireContext())
                                .setMessage(R.string.drawer_folders_tabs_confirm_swipe_remove)
                                .setPositiveButton(android.R.string.yes, new FolderRemoveListener(this, tab))
                                .setNegativeButton(android.R.string.no, null)
                                .show();
                    }
                })
                .show();
    }

    /** The tabs, as the list rows and the drag callback see them. */
    public class TabList implements ItemSource<DrawerFolderInfo> {
        public final List<DrawerFolderInfo> items = new ArrayList<>();

        @Override
        public DrawerFolderInfo get(int index) {
            return items.get(index);
        }

        @Override
        public void swap(int left, int right) {
            // Only the in-memory order changes here; swap itself saves nothing. For adjacent
            // positions, moving one row past the other is the same as exchanging them.
            Collections.swap(items, left, right);
            if (adapter != null) adapter.notifyItemMoved(right, left);
        }

        @Override
        public List<DrawerFolderInfo> getItems() {
            return items;
        }

        @Override
        public void remove(int index) {
            // Removal saves at once through applyDrawerTabs, which also updates the empty hint.
            items.remove(index);
            applyDrawerTabs(DrawerTabFragment.this);
        }

        @Override
        public void restore(int index) {
            // restore changes no data; it only rebinds and redraws the row at index.
            if (adapter != null) adapter.notifyItemChanged(index);
        }

        @Override
        public int indexOf(DrawerFolderInfo item) {
            return items.indexOf(item);
        }

        /**
         * This Object overload is distinct from remove(int): it changes only the list, with no
         * save and no refresh.
         */
        public boolean remove(DrawerFolderInfo item) {
            return items.remove(item);
        }

        /** Takes the row out of the list while it is edited. */
        public void detachFolder(int index) {
            // Nothing is saved; the list stays one shorter until updateFolder puts the row back.
            items.remove(index);
        }

        /** Puts the edited row back and stores the tabs. */
        public void updateFolder(int index, DrawerFolderInfo info) {
            // Inserting at the index given to detachFolder restores the original order. This saves
            // the tabs but does not notify the adapter.
            items.add(index, info);
            ActivityInfoUtils.saveDrawerTabs(items);
        }
    }

    public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.drawer_folder_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The tab is captured at bind time. notifyDataSetChanged rebinds every row, so the
            // click listeners follow the current list.
            DrawerFolderInfo tab = tabs.items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(tab.title);
            holder.itemView.setOnClickListener(v -> openAppPicker(tab));
            holder.itemView.setOnLongClickListener(v -> {
                // getAdapterPosition is read at long-press time, so it reflects any moves since
                // binding. It can be NO_POSITION (-1) during a layout change.
                showTabMenu(tab, holder.getAdapterPosition());
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return tabs.items.size();
        }
    }

    public static class DrawerTabPreferenceFragment extends BasePreferenceFragment {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The child page that onStart places in R.id.config; it only inflates its preference
            // XML.
            addPreferencesFromResource(R.xml.drawer_tab_fragment_prefs);
        }
    }
}
