/*
 * Hosts a settings page for app drawer folders and tabs. On creation it gives each stored tab that
 * lacks an id a random free one and saves the tabs if any changed. It then loads and sorts the
 * folder list and builds a tab list that starts with a null entry for the all tab. The view lists
 * folders through FolderAdapter, offers swipe-to-remove behind a confirmation dialog, and swaps in
 * a child preferences fragment on each start. The folders list is the shared state: refreshFolders
 * reloads it, saveFolders writes it back as JSON, and the click, swipe and result listeners
 * receive this fragment to act on it.
 */
package projekt.launcher.fragments.layout.pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.BasePreferenceFragment;
import com.android.launcher3.CreateFolderClickListener;
import com.android.launcher3.DrawerFolderLongClickListener;
import com.android.launcher3.DrawerFolderSelectClickListener;
import com.android.launcher3.DrawerFolderComparator;
import com.android.launcher3.RemoveFolderCancelListener;
import com.android.launcher3.RemoveFolderConfirmListener;
import com.android.launcher3.SelectedItemsResultListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;

public class DrawerFolderFragment extends Fragment {
    public final static int DEFAULT_ID = 0;

    /**
     * Sorted with DrawerFolderComparator by refreshFolders. FolderAdapter positions index straight
     * into this list, so the adapter must be notified after the list changes or rows show stale
     * entries.
     */
    public final List<DrawerFolderInfo> folders = new ArrayList<>();
    /**
     * Filled in onCreate with a leading null, which TabAdapter shows as the all tab title,
     * followed by the stored tabs in getDrawerTabs order.
     */
    public final List<DrawerFolderInfo> tabs = new ArrayList<>();
    public TextView emptyText;
    public FolderAdapter folderAdapter;
    public DrawerFolderInfo selectedFolder;
    /**
     * While true, the swipe callback reports swiping as disabled, so rows cannot be swiped away.
     */
    public boolean selectionMode;
    /** True while the folder's tab dialog is up. */
    public boolean folderDialogShowing;

    /** The folder tab dialog's source of tabs: the page it belongs to. */
    public static class FolderTabsSource {
        public final DrawerFolderFragment fragment;

        public FolderTabsSource(DrawerFolderFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Writes the folders list to the store without changing the in-memory list. With null it
     * re-saves the current list as is. Otherwise the given folder goes first and replaces every
     * entry with the same title: saving a new "Games" over [Work, Games] stores [Games(new),
     * Work].
     */
    public final void saveFolders(DrawerFolderInfo folder) {
        boolean newFolder = folder == null;
        List<DrawerFolderInfo> addedFolders = new ArrayList<>();
        List<DrawerFolderInfo> foldersToSave = new ArrayList<>();

        // get the old folders info
        for (DrawerFolderInfo currentFolder : folders) {
            if (newFolder || !folder.title.equals(currentFolder.title)) {
                addedFolders.add(currentFolder);
            }
        }

        if (!newFolder) {
            foldersToSave.add(folder);
        }

        // add the updated folder info
        foldersToSave.addAll(addedFolders);

        // The full list is serialized and handed to the store, not only the changed folder.
        String json = ActivityInfoUtils.createGson().toJson(foldersToSave);
        App.getStore().setDrawerFolders(json);
    }

    @Override
    public void onResume() {
        super.onResume();
        // restore the default soft input mode
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.drawer_customize_fragment, null, false);

        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText(R.string.pages_drawer_folders_empty);
        // refreshFolders has already run in onCreate, so folders is loaded here; refreshFolders
        // only updates this view once it exists.
        emptyText.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);

        FloatingActionButton createButton = view.findViewById(R.id.create_button);
        createButton.setOnClickListener(new CreateFolderClickListener(this));

        folderAdapter = new FolderAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(folderAdapter);

        // The callback allows swiping only: long-press drag is off and onMove refuses every move.
        ItemTouchHelper.Callback simpleCallback = new ItemTouchHelper.Callback() {

            // Set in getMovementFlags, which ItemTouchHelper calls before a swipe can start, so
            // onSwiped has a context for its dialog.
            public Context context;

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
                // A row counts as swiped only after it moves 70 percent of its width; a shorter
                // swipe animates back.
                return .7f;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return !selectionMode;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Both button listeners get the holder of the swiped row so they can act on that
                // row. Because the dialog is cancelable, dismissing it with back runs neither
                // listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.pages_drawer_folder_remove);
                builder.setMessage(R.string.drawer_folders_tabs_confirm_swipe_remove);
                builder.setCancelable(true);
                builder.setPositiveButton(android.R.string.yes, new RemoveFolderConfirmListener(DrawerFolderFragment.this, viewHolder));
                builder.setNegativeButton(android.R.string.no, new RemoveFolderCancelListener(DrawerFolderFragment.this, viewHolder));
                builder.create().show();
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                context = recyclerView.getContext();
                // no drag, swipe towards start or end (48 = START | END)
                return ItemTouchHelper.Callback.makeMovementFlags(0, 48);
            }
        };

        new ItemTouchHelper(simpleCallback).attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // give every tab without an id (tabId == -1) a free id below 100
        List<DrawerFolderInfo> folders = new ArrayList<>(ActivityInfoUtils.getDrawerTabs());
        // Holds every current tabId, including -1 for unassigned tabs, and grows as ids are handed
        // out.
        List<Integer> uniqueIds = new ArrayList<>();
        for (DrawerFolderInfo folder : folders) {
            uniqueIds.add(folder.tabId);
        }
        Random random = new Random();
        boolean changed = false;
        for (DrawerFolderInfo folder : folders) {
            if (folder.tabId == -1) {
                // Sorted again on each pass because ids assigned in earlier passes are appended at
                // the end.
                Collections.sort(uniqueIds);
                int min = 0;
                int max = 100;
                int range = max - min;
                int[] uniqueIdsArray;
                // Both branches build the same sorted int array; the stream path needs API 24.
                if (ActivityInfoUtils.isAtLeastN) {
                    uniqueIdsArray = uniqueIds.stream().mapToInt(i -> i).toArray();
                } else {
                    uniqueIdsArray = new int[uniqueIds.size()];
                    for (int i = 0; i < uniqueIds.size(); i++) {
                        uniqueIdsArray[i] = uniqueIds.get(i);
                    }
                }
                // Takes a random index among the slots left free, then shifts it up past each
                // listed id at or below it. Example: with ids [-1, 3, 7] and a draw of 3, -1 moves
                // it to 4, 3 moves it to 5, and 7 is above 5, so the id is 5. nextInt needs a
                // positive bound, so this throws once 100 or more ids are listed.
                int id = min + random.nextInt(range - uniqueIdsArray.length);
                for (int uniqueId : uniqueIdsArray) {
                    if (uniqueId <= id) {
                        id++;
                    } else {
                        // The ids are sorted, so once one exceeds the candidate, no later id can
                        // shift it.
                        break;
                    }
                }
                folder.tabId = id;
                uniqueIds.add(id);
                changed = true;
            }
        }
        // Writes back only when at least one id was assigned.
        if (changed) {
            ActivityInfoUtils.saveDrawerTabs(folders);
        }

        // Must follow saveDrawerTabs so the lists built below see the newly assigned tab ids.
        refreshFolders();

        // set up a list for the tabs
        tabs.add(null);
        // Read again after the save so the tab list carries the new ids.
        tabs.addAll(ActivityInfoUtils.getDrawerTabs());

        // Keeps the layout from resizing for the keyboard; onResume and onPause set the mode to
        // unchanged.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The picker posts "selected_items" to the navigation host's fragment manager, which this
        // page shares; results reach this page only while it is at least started.
        getParentFragmentManager().setFragmentResultListener("selected_items", this, new SelectedItemsResultListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentManager manager = getChildFragmentManager();
        // Each start replaces the container's content with a new preferences fragment, so
        // returning to the page does not stack copies. The commit runs asynchronously.
        manager.beginTransaction()
                .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                .replace(R.id.config, new DrawerFolderPrefsFragment())
                .commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // restore the default soft input mode
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * Reloads from storage and sorts with DrawerFolderComparator. Adapter positions follow this sorted
     * order. The adapter is not notified here.
     */
    public final void refreshFolders() {
        folders.clear();
        folders.addAll(ActivityInfoUtils.getDrawerFolders());
        Collections.sort(folders, DrawerFolderComparator.INSTANCE);
        // Null when called from onCreate, before onCreateView has built the view; onCreateView
        // then sets the visibility itself.
        if (emptyText != null) {
            emptyText.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A plain holder; the row's views are looked up by id on every bind.
     */
    public static class FolderHolder extends RecyclerView.ViewHolder {

        public FolderHolder(View itemView) {
            super(itemView);
        }
    }

    public class FolderAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater()
                    .inflate(R.layout.drawer_folder_item, parent, false);
            return new FolderHolder(view);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FolderHolder folderHolder = (FolderHolder) holder;
            // The adapter position is used directly as an index into folders.
            DrawerFolderInfo folder = folders.get(position);

            ImageView iconView = folderHolder.itemView.findViewById(R.id.icon);
            iconView.setVisibility(View.VISIBLE);
            TextView title = folderHolder.itemView.findViewById(R.id.title);
            title.setText(folder.title);
            CheckBox delete = folderHolder.itemView.findViewById(R.id.delete);

            folderHolder.itemView.setOnClickListener(new DrawerFolderSelectClickListener(DrawerFolderFragment.this, delete, folder));
            // The long-click listener keeps this bind-time position along with the folder.
            folderHolder.itemView.setOnLongClickListener(new DrawerFolderLongClickListener(DrawerFolderFragment.this, folder, position));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    public static class DrawerFolderPrefsFragment extends BasePreferenceFragment
            implements Preference.OnPreferenceChangeListener {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.drawer_folder_fragment_prefs);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Returning true lets every new value be stored.
            return true;
        }
    }

    public class TabAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the tab; callers read the tab from tabs by index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TabHolder holder;
            // Rows are inflated only when there is no recycled view; a reused view brings its
            // holder back through its tag.
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.select_custom_action_dialog_item, parent, false);
                // The row's root view is kept as titleView and cast to TextView in getView, so
                // this layout's root must be a TextView.
                holder = new TabHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TabHolder) convertView.getTag();
            }
            TextView title = (TextView) holder.titleView;
            // The null entry shows the all tab string; every other entry shows its stored title.
            title.setText(tabs.get(position) == null ? getString(R.string.drawer_tab_all_title) :
                    tabs.get(position).title);
            return convertView;
        }

        public class TabHolder {
            public View titleView;

            public TabHolder(View titleView) {
                this.titleView = titleView;
            }
        }
    }
}
