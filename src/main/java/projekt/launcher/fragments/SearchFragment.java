/*
 * Provides a search screen over the settings preferences. The options menu hosts a SearchView,
 * themed partly through reflection, then expanded and focused with the keyboard shown. Each query
 * change scans SettingsActivity.preferenceIdMap for preferences whose title contains the query,
 * ignoring case and skipping keys the running launcher manages. The matches are diffed against the
 * adapter's current items before those items are replaced. The adapter shows each match's title,
 * icon and a category title looked up from its fragment id in categoryTitles.
 */
package projekt.launcher.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.SearchCloseListener;
import com.android.launcher3.SearchItemClickListener;
import com.android.launcher3.Themes;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public class SearchFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Keys are fragment ids as stored in SettingsActivity.preferenceIdMap; ids missing here show an
     * empty category line.
     */
    public static Map<Integer, Integer> categoryTitles;

    static {
        // Map each fragment id to its respective title
        (categoryTitles = new HashMap<>()).put(R.id.iconographyFragment, R.string.home_category_theme_subcategory_iconography);
        categoryTitles.put(R.id.colorFragment, R.string.home_category_theme_subcategory_colors);
        categoryTitles.put(R.id.typographyFragment, R.string.home_category_theme_subcategory_typography);

        categoryTitles.put(R.id.gridFragment, R.string.home_category_layout_subcategory_grids);
        categoryTitles.put(R.id.interfaceFragment, R.string.home_category_layout_subcategory_interface);
        categoryTitles.put(R.id.interfaceDockFragment, R.string.section_dock);
        categoryTitles.put(R.id.interfaceDesktopFragment, R.string.section_desktop);
        categoryTitles.put(R.id.interfaceDrawerFragment, R.string.section_drawer);
        categoryTitles.put(R.id.integrationsFragment, R.string.home_category_integrations);
        categoryTitles.put(R.id.widgetFragment, R.string.home_category_layout_subcategory_widgets);

        categoryTitles.put(R.id.animationsFragment, R.string.home_category_behaviour_subcategory_animations);
        categoryTitles.put(R.id.gesturesFragment, R.string.home_category_behaviour_subcategory_gestures);

        categoryTitles.put(R.id.debuggingFragment, R.string.home_category_advanced_subcategory_debugging);
    }

    // Views
    public RecyclerView recyclerView;

    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu is created.
     */
    public SearchView searchView;
    /**
     * Shown in place of the list when a non-empty query matches nothing.
     */
    public LinearLayout notFoundContainer;

    // Data
    public SearchAdapter adapter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The search field lives in the options menu.
        setHasOptionsMenu(true);

        final View fragment = inflater.inflate(R.layout.search_fragment, null, false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Repeats the vertical orientation already given to the constructor, since
        // RecyclerView.VERTICAL is 1.
        layoutManager.setOrientation(1);

        // onQueryTextChange reads this adapter, so query callbacks depend on onCreateView having
        // run first.
        adapter = new SearchAdapter();

        recyclerView = fragment.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        notFoundContainer = fragment.findViewById(R.id.search_not_found_container);

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu_activity, menu);
        final MenuItem search = menu.findItem(R.id.action_search);

        // The menu item's action view must be an androidx SearchView, or this cast throws.
        searchView = (SearchView) search.getActionView();

        // The primary text color is used for the hint and the typed text, and the settings icon
        // color tints the icons.
        final int textColor = Themes.getAttrColor(getContext(), android.R.attr.textColorPrimary);
        final int tintColor = getResources().getColor(R.color.settings_icon_color);

        // These ids belong to appcompat's own SearchView children.
        final ImageView searchCloseButton = searchView.findViewById(R.id.search_close_btn);
        final SearchView.SearchAutoComplete editText = searchView.findViewById(R.id.search_src_text);

        searchCloseButton.setColorFilter(tintColor);

        editText.setHintTextColor(textColor);
        editText.setTextColor(textColor);

        // Tint the search view's drawable through reflection
        try {
            // Reads a private field by name; if it is absent, the exception is swallowed and the
            // hint icon keeps its default color.
            final Field drawableField = SearchView.class.getDeclaredField("mSearchHintIcon");
            drawableField.setAccessible(true);
            ((Drawable) drawableField.get(searchView)).setTint(tintColor);
        } catch (Exception ignored) {}

        // Tint the text selection handle through reflection
        try {
            final Field handleResField = TextView.class.getDeclaredField("mTextSelectHandleRes");
            handleResField.setAccessible(true);
            // Reads the selection handle's resource id from the edit text so the same drawable can
            // be loaded and recolored.
            final int handleRes = handleResField.getInt(editText);
            final Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            final Object editor = editorField.get(editText);

            final Drawable selectHandle = editText.getContext().getDrawable(handleRes);
            selectHandle.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

            // The tinted handle is stored twice in an array on the editor. If the field doesn't
            // accept a Drawable array, set throws and the default handle stays.
            Drawable[] drawables = {selectHandle, selectHandle};
            final Field selectHandleField = editor.getClass().getDeclaredField("mSelectHandleCenter");
            selectHandleField.setAccessible(true);
            selectHandleField.set(editor, drawables);
        } catch (Exception ignored) {}

        // Closing the search is handed to SearchCloseListener with this fragment.
        searchView.setOnCloseListener(new SearchCloseListener(this));
        // Removes the width cap so the field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(this);

        searchView.setIconifiedByDefault(true);

        searchView.setFocusable(true);

        // Ensure that this gains focus immediately
        searchView.onActionViewExpanded();
        // Takes focus after expanding, so typing goes straight into the field.
        searchView.requestFocusFromTouch();

        final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null) {
            // SHOW_FORCED toggles the keyboard open, and the null check covers a missing service.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to SearchView's default handling, since results
        // already update on every keystroke.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SettingsActivity) getActivity()).setSearchMode(false);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Both the query and the titles are lowercased, so matching ignores case: for example,
        // "GRID" matches a title "Grid size".
        final String currentQuery = query.toLowerCase();
        // Insertion order follows preferenceIdMap's iteration order, and that order fixes each
        // result's list position.
        final LinkedHashMap<Preference, Integer> temporaryItems = new LinkedHashMap<>();

        for(Map.Entry<Preference, Integer> entry : SettingsActivity.preferenceIdMap.entrySet()) {
            final Preference pref = entry.getKey();
            final Integer value = entry.getValue();
            if(pref == null) continue;

            // Skip preferences the launcher manages; none are skipped while no launcher is running
            boolean excluded = false;
            // With no running launcher no preference is excluded, so every titled preference can
            // match.
            final Launcher launcher = LauncherAppState.getInstanceNoCreate().launcher;
            if(launcher != null) {
                excluded = false;
                // Copies the running launcher's default-pref key set and compares it against this
                // preference's key one entry at a time.
                for(String managedKey : new HashSet<>(((ProjektLauncher) launcher).getDefaultPrefs().keySet())) {
                    if(managedKey.equals(pref.getKey())) {
                        excluded = true;
                        break;
                    }
                }
            }
            if(excluded) continue;

            // A missing title becomes an empty string, which the next check skips.
            final String primaryText = pref.getTitle() != null ? pref.getTitle().toString().toLowerCase() : "";
            // An empty query skips every preference, so nothing is collected.
            if(TextUtils.isEmpty(currentQuery) || TextUtils.isEmpty(primaryText)) continue;

            // Substring match: a query of "dock" matches a title "Dock icons" but not "Desktop".
            if(primaryText.contains(currentQuery) && !temporaryItems.containsKey(pref)) {
                temporaryItems.put(pref, value);
            }
        }

        // An empty query shows an empty list and hides the not-found message.
        if(TextUtils.isEmpty(query)) {
            temporaryItems.clear();

            recyclerView.setVisibility(View.VISIBLE);
            notFoundContainer.setVisibility(View.GONE);
        } else if(temporaryItems.isEmpty() && !TextUtils.isEmpty(query)) {
            recyclerView.setVisibility(View.GONE);
            notFoundContainer.setVisibility(View.VISIBLE);

            final TextView notFound = notFoundContainer.findViewById(R.id.search_not_found);
            notFound.setText(getResources().getString(R.string.pref_search_not_found, query));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            notFoundContainer.setVisibility(View.GONE);
        }

        // The callback reads the live adapter.items map as its old list, so the diff must be
        // computed before that map is cleared below. Otherwise the old size would be zero.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new PreferenceDiffCallback(adapter.items, temporaryItems));
        result.dispatchUpdatesTo(adapter);

        // Replace the adapter's items with the new results
        adapter.items.clear();
        // Copies the entries, so temporaryItems is not shared with the adapter.
        adapter.items.putAll(temporaryItems);
        return true;
    }

    /**
     * Holds no view references, so each bind looks its views up again.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so it can use the fragment's getLayoutInflater and getString.
     */
    public class SearchAdapter extends RecyclerView.Adapter {

        /**
         * Maps each matched preference to its fragment id, and the map's iteration order gives
         * each item's position.
         */
        public LinkedHashMap<Preference, Integer> items = new LinkedHashMap<>();

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(R.layout.search_item, parent, false);
            return new SearchViewHolder(view);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            // Copies the keys and values into lists on every bind so the map can be indexed by
            // position.
            final List<Preference> preferenceKeys = new ArrayList<>(items.keySet());
            final List<Integer> preferenceValues = new ArrayList<>(items.values());

            final Preference preference = preferenceKeys.get(position);
            final Integer value = preferenceValues.get(position);
            // An id missing from categoryTitles leaves the summary empty.
            final Integer result = categoryTitles.get(value);
            final String category = result != null ? getString(result) : "";
            final Drawable icon = preference.getIcon();

            final TextView title = searchViewHolder.itemView.findViewById(R.id.title);
            final TextView summary = searchViewHolder.itemView.findViewById(R.id.summary);
            final ImageView iconView = searchViewHolder.itemView.findViewById(R.id.icon);

            title.setText(preference.getTitle());
            summary.setText(category);
            iconView.setImageDrawable(icon);

            // The click listener receives this adapter and the preference's fragment id.
            searchViewHolder.itemView.setOnClickListener(new SearchItemClickListener(this, value));
        }

        @Override public int getItemCount() { return items.size(); }
    }

    /**
     * Compares two ordered maps by position, using each map's key iteration order as the list
     * order.
     */
    public static class PreferenceDiffCallback extends DiffUtil.Callback {

        public final LinkedHashMap<Preference, Integer> oldItems;
        public final LinkedHashMap<Preference, Integer> newItems;

        public PreferenceDiffCallback(LinkedHashMap<Preference, Integer> oldItems, LinkedHashMap<Preference, Integer> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override public int getNewListSize() { return newItems.size(); }
        @Override public int getOldListSize() { return oldItems.size(); }

        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            List<Preference> oldPreferenceKeys = new ArrayList<>(oldItems.keySet());
            List<Preference> newPreferenceKeys = new ArrayList<>(newItems.keySet());

            // Item identity is Preference.equals on the keys at matching positions.
            return oldPreferenceKeys.get(oldItemPosition).equals(newPreferenceKeys.get(newItemPosition));
        }

        @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            List<Preference> oldPreferenceKeys = new ArrayList<>(oldItems.keySet());
            List<Preference> newPreferenceKeys = new ArrayList<>(newItems.keySet());

            final Preference oldPreference = oldPreferenceKeys.get(oldItemPosition);
            final Preference newPreference = newPreferenceKeys.get(newItemPosition);

            // Contents count as unchanged when the preference keys match, so a changed title or
            // category under the same key does not trigger a rebind.
            return oldPreference.getKey().equals(newPreference.getKey());
        }
    }
}
