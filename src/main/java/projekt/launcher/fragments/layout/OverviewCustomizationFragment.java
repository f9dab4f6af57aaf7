/*
 * Keeps the launcher's overview actions as an ordered list of "key:position" strings, stores them
 * in shared preferences and shows them in a RecyclerView where rows are dragged by a handle to
 * reorder or, for non-default actions, swiped away. onCreate loads the stored set, seeding
 * defaults when it is empty and otherwise sorting with ItemComparator, then works out which
 * actions are still unused. onCreateView builds the list and attaches the ItemTouchHelper. Each
 * swipe or move rewrites the position suffixes and saves, because a string set keeps no order of
 * its own. ActionPickerAdapter lists the unused actions for a picker.
 */
package projekt.launcher.fragments.layout;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.CreateButtonListener;
import com.android.launcher3.DeleteClickListener;
import com.android.launcher3.DragHandleTouchListener;
import com.android.launcher3.ItemComparator;
import com.android.launcher3.LauncherPrefs;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

public class OverviewCustomizationFragment extends Fragment {
    /**
     * Each entry is an action key, a colon and its position; code reads the key as the text before
     * the first colon.
     */
    public final List<String> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public String pendingAction;
    /**
     * Values from overview_actions_values whose key is not in items, in resource order; rebuilt by
     * refreshAvailableActions and read by ActionPickerAdapter.
     */
    public String[] availableActions;
    /**
     * Assigned in onCreateView, so the adapter's startDrag works only once the view exists.
     */
    public ItemTouchHelper itemTouchHelper;

    /**
     * Each entry ends in a colon so onCreate can append the index, giving "wallpaper:0" through
     * "settings:4".
     */
    public static final String[] defaultItems = new String[]{
            "wallpaper:",
            "widgets:",
            "iconpack:",
            "edit_page:",  // icon pack and edit page can still be removed
            "settings:",
    };

    /**
     * Takes the difference of the resource values and the keys in items; with items "wallpaper:0"
     * and "widgets:1", every value except wallpaper and widgets stays available.
     */
    public final void refreshAvailableActions() {
        String[] values = getResources().getStringArray(R.array.overview_actions_values);
        List<String> existingActions = new ArrayList<>();
        for (String item : items) {
            existingActions.add(item.split(":")[0]);
        }
        List<String> available = new ArrayList<>();
        for (String value : values) {
            if (!existingActions.contains(value)) {
                available.add(value);
            }
        }
        availableActions = available.toArray(new String[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A null parent means the root's XML layout params are not applied here.
        View view = inflater.inflate(R.layout.overview_customize_fragment, null, false);

        FloatingActionButton createButton = view.findViewById(R.id.create_button);
        createButton.setOnClickListener(new CreateButtonListener(this));


        OverviewAdapter adapter = new OverviewAdapter();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Dragging is allowed for every row in both vertical directions; swiping only for view
        // type 1.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // With long-press dragging off, a drag begins only through an explicit
                // ItemTouchHelper.startDrag call such as the adapter's startDrag.
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                    @NonNull RecyclerView.ViewHolder from,
                    @NonNull RecyclerView.ViewHolder to) {
                // Called once per neighbouring step while a row is dragged; returning true tells
                // the helper the swap was applied.
                adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.onItemSwipe(viewHolder.getAdapterPosition());
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                    @NonNull RecyclerView.ViewHolder viewHolder) {
                // Type 1 rows can be swiped left or right; type 2 rows (wallpaper, widgets,
                // settings) get no swipe flags, so they can only be reordered.
                int swipeFlags = viewHolder.getItemViewType() == 1 /*custom item*/
                        ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, swipeFlags);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }
        };

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored set carries no order, so the list is ordered only afterwards.
        Set<String> stored = App.getStore().prefs
                .getStringSet("key_overview_items", new LinkedHashSet<>());
        items.addAll(stored);

        // An empty store seeds the defaults and saves them at once, so the next start takes the
        // sorting branch instead.
        if (items.isEmpty()) {
            // set defaults
            for (int i = 0; i < defaultItems.length; i++) {
                // For example i = 2 gives "iconpack:2".
                items.add(defaultItems[i] + i);
            }
            saveItems();
        } else {
            Collections.sort(items, ItemComparator.INSTANCE);
        }

        refreshAvailableActions();
    }

    public final void saveItems() {
        LauncherPrefs store = App.getStore();
        // A HashSet drops list order, which is why each string carries its position; equal strings
        // would merge into one.
        HashSet<String> set = new HashSet<>(items);
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putStringSet("key_overview_items", set);
        // commit writes synchronously on the calling thread and its boolean result is ignored
        // here.
        editor.commit();
    }

    /**
     * Maps an action key to its label string; unknown keys fall back to R.string.none.
     */
    private int getItemName(String key) {
        switch (key) {
            case "edit_page":
                return R.string.gesture_action_edit_page;
            case "iconpack":
                return R.string.icon_pack_button_text;
            case "default_page":
                return R.string.gesture_action_default_page;
            case "qs_pulldown":
                return R.string.gesture_action_qs_pulldown;
            case "system_settings":
                return R.string.system_settings_button_text;
            case "lock_screen":
                return R.string.gesture_action_lock_screen_admin;
            case "google_page":
                return R.string.gesture_action_google_page;
            case "google_search":
                return R.string.gesture_action_google_search;
            case "widgets":
                return R.string.widget_button_text;
            case "assistant":
                return R.string.gesture_action_open_assistant;
            case "settings":
                return R.string.settings_button_text;
            case "wallpaper":
                return R.string.wallpaper_button_text;
            case "qs_expand":
                return R.string.gesture_action_qs_expand;
            default:
                return R.string.none;
        }
    }

    // returns 0 for unknown keys, whose icon is left unchanged
    private int getItemIcon(String key) {
        switch (key) {
            case "edit_page":
                return R.drawable.ic_edit_page;
            case "iconpack":
                return R.drawable.ic_icon_pack;
            case "default_page":
                return R.drawable.ic_default_page_overview;
            case "qs_pulldown":
                return R.drawable.ic_notifications;
            case "system_settings":
                return R.drawable.ic_system_settings;
            case "lock_screen":
                return R.drawable.ic_lock;
            case "google_page":
                return R.drawable.ic_google;
            case "google_search":
                return R.drawable.ic_search;
            case "widgets":
                return R.drawable.ic_widget;
            case "assistant":
                return R.drawable.ic_assistant;
            case "settings":
                return R.drawable.ic_setting;
            case "wallpaper":
                return R.drawable.ic_wallpaper;
            case "qs_expand":
                return R.drawable.ic_quicksettings;
            default:
                return 0;
        }
    }

    /**
     * Binds items to rows and applies the swipe and drag changes passed on by the touch helper
     * callback.
     */
    public class OverviewAdapter extends RecyclerView.Adapter<OverviewViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Returns 2 for default keys other than iconpack and edit_page, 1 for everything else;
            // "settings:4" gives 2 and "iconpack:2" gives 1.
            String item = items.get(position);
            String action = item.split(":")[0];

            for (String defaultItem : defaultItems) {
                String key = defaultItem.split(":")[0];
                if (!action.equals("iconpack") && !action.equals("edit_page") &&
                        key.equals(action)) return 2;
            }

            return 1;
        }

        @NonNull
        @Override
        public OverviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(
                    R.layout.overview_customize_item, parent, false);
            return new OverviewViewHolder(view);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull OverviewViewHolder holder, int position) {
            String item = items.get(position);
            String key = item.split(":")[0];

            TextView title = holder.itemView.findViewById(R.id.title);
            ImageView dragHandle = holder.itemView.findViewById(R.id.handle);
            CheckBox delete = holder.itemView.findViewById(R.id.delete);
            ImageView icon = holder.itemView.findViewById(R.id.overview_icon);

            title.setText(getString(getItemName(key)));
            int iconRes = getItemIcon(key);
            // Holders are recycled, so a skipped icon keeps whichever drawable the view last
            // showed.
            if (iconRes != 0) {
                icon.setImageDrawable(getContext().getDrawable(iconRes));
            }

            // Only custom rows get an enabled delete checkbox, matching which rows the callback
            // lets be swiped.
            delete.setEnabled(getItemViewType(position) == 1 /*custom*/);
            dragHandle.setOnTouchListener(new DragHandleTouchListener(this, holder));
            holder.itemView.setOnClickListener(new DeleteClickListener(delete));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * After removal the suffixes are renumbered from 0; with "wallpaper:0", "lock_screen:1",
         * "settings:2" and position 1 swiped, the list becomes "wallpaper:0", "settings:1". The
         * local list shadows the static defaultItems array.
         */
        public void onItemSwipe(int position) {
            items.remove(position);
            notifyItemRangeRemoved(position, 1);

            List<String> defaultItems = new ArrayList<>(items);
            int count = defaultItems.size();

            items.clear();
            for (int i = 0; i < count; i++) {
                String item = defaultItems.get(i);
                if (item == null) continue;
                String key = item.split(":")[0];
                items.add(key + ":" + i);
            }

            saveItems();
            // The removed action becomes available to pick again.
            refreshAvailableActions();
        }

        public void startDrag(RecyclerView.ViewHolder holder) {
            itemTouchHelper.startDrag(holder);
        }

        /**
         * Swaps the two keys and gives each slot its own position as suffix; moving "wallpaper:0"
         * onto "widgets:1" yields "widgets:0" and "wallpaper:1". Saving runs on every step of a
         * drag.
         */
        public void onItemMove(int fromPosition, int toPosition) {
            String[] fromKey = items.get(fromPosition).split(":");
            String[] toKey = items.get(toPosition).split(":");

            items.set(fromPosition, toKey[0] + ":" + fromPosition);
            items.set(toPosition, fromKey[0] + ":" + toPosition);
            notifyItemMoved(fromPosition, toPosition);
            saveItems();
        }
    }

    /**
     * Holds only the row view; onBindViewHolder looks up the child views on each bind.
     */
    public static class OverviewViewHolder extends RecyclerView.ViewHolder {
        public OverviewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds picker labels from overview_actions_entries, keeping a name when the value at the
     * same index in overview_actions_values is still available, so both arrays must line up by
     * index.
     */
    public class ActionPickerAdapter extends BaseAdapter {
        public String[] labels;

        public ActionPickerAdapter() {
            List<String> list = new ArrayList<>();
            String[] names = getResources().getStringArray(R.array.overview_actions_entries);
            String[] values = getResources().getStringArray(R.array.overview_actions_values);

            // The first entry is added without checking availableActions.
            list.add(names[0]); // first entry is always listed

            for (int i = 1; i < names.length; i++) {
                if (Arrays.asList(availableActions).contains(values[i])) {
                    list.add(names[i]);
                }
            }

            labels = list.toArray(new String[0]);
        }

        @Override
        public int getCount() {
            // The row count comes from availableActions, not from labels.
            return availableActions.length;
        }

        @Override
        public Object getItem(int position) {
            // The position itself, boxed as an Integer, serves as the item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogItemHolder holder;
            // A new row stores its holder as the view tag so recycled rows skip the lookup.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.select_custom_action_dialog_item, parent, false);
                holder = new DialogItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DialogItemHolder) convertView.getTag();
            }

            // Assumes the item layout's root view is a TextView.
            TextView title = (TextView) holder.itemView;
            title.setText(labels[position]);

            return convertView;
        }

        /**
         * Wraps the inflated row view that getView keeps as the tag.
         */
        public class DialogItemHolder {
            public View itemView;

            public DialogItemHolder(View itemView) {
                this.itemView = itemView;
            }
        }
    }
}
