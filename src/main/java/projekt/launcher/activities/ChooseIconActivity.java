/*
 * Lets the user pick a replacement icon for an app, either from an icon pack or from the icons of
 * installed apps listed in the launching intent. onCreate reads the intent extras, fills a custom
 * toolbar with title, subtitle, back button and search wiring, and sets up a five-column grid that
 * stays invisible until loading ends. With a pack, SimilarIconsTask loads the pack's icons off the
 * UI thread, picks names whose letters overlap the app's name, then copies both lists into the
 * activity and calls showIcons. Without a pack, the package list from the intent is shown at once.
 * IconAdapter turns these lists into header and icon rows, treating a null at index 0 of a list as
 * its header, and search results come back in through updateResults.
 */
package projekt.launcher.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BackClickListener;
import com.android.launcher3.IconSearchCloseListener;
import com.android.launcher3.IconsHandler;
import com.android.launcher3.ItemClickListener;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.SearchClickListener;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.SearchTextListener;
import com.android.launcher3.IconCache;
import com.android.launcher3.ThemeHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import projekt.launcher.R;

public class ChooseIconActivity extends AppCompatActivity {
    /**
     * Static so other classes can reach the item being edited without holding this activity; the
     * weak reference avoids keeping the item alive, and onDestroy clears it.
     */
    public static WeakReference<ItemInfo> pendingItem;
    /**
     * Filled only by SimilarIconsTask.onPostExecute; the adapter copies these lists, so later
     * changes here do not reach the grid.
     */
    public final List<String> allIcons = new ArrayList<>();
    public final List<String> similarIcons = new ArrayList<>();
    public final List<String> defaultApps = new ArrayList<>();
    public ActionBar toolbar;
    public SearchView searchView;
    public IconAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView iconsGrid;
    public ProgressBar progressBar;
    public View notFoundContainer;
    public TextView notFoundText;
    public IconsHandler iconPackHelper;
    /**
     * True when the intent carried no icon pack package; it then selects the installed-app list
     * path in every adapter method.
     */
    public boolean usingDefaultIcons;
    public String appPackage, iconPackPackage;
    public int iconSize;
    public boolean isShortcut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper themeHelper = new ThemeHelper(this);
        themeHelper.applyAccentColor();
        themeHelper.applyNightMode();

        setContentView(R.layout.all_icons_view);

        toolbar = getSupportActionBar();
        // getSupportActionBar can return null depending on the theme, so all toolbar work is
        // guarded here and in setTitleContainerVisible and showIcons.
        if (toolbar != null) {
            // keep the toolbar hidden until the icons are shown
            toolbar.hide();
            ActivityInfoUtils.styleActionBar(this, toolbar);

            View customView = getLayoutInflater().inflate(R.layout.settings_toolbar_searchview,
                    findViewById(R.id.action_bar_container), false);
            toolbar.setDisplayOptions(16);
            toolbar.setCustomView(customView);
        }

        appPackage = getIntent().getStringExtra("app_package");
        iconPackPackage = getIntent().getStringExtra("icon_pack_package");
        isShortcut = getIntent().getBooleanExtra("app_is_shortcut", false);

        final String appLabel = getIntent().getStringExtra("app_label");
        final PackageManager pm = getPackageManager();
        CharSequence iconPackLabel = null;

        // The "Default" text doubles as the subtitle label below. A leading null is inserted so
        // position 0 is the header row: getItemViewType reports type 2 for a null at index 0.
        if (iconPackPackage == null) {
            iconPackPackage = "Default";
            defaultApps.add(0, null);
            defaultApps.addAll(getIntent().getStringArrayListExtra("default_apps_infos"));
            usingDefaultIcons = true;
        }

        try {
            // In default mode the label is the literal "Default"; otherwise the pack app's label.
            // If the pack is not installed the exception leaves the label null and the subtitle
            // shows nothing.
            iconPackLabel = usingDefaultIcons ? iconPackPackage :
                    pm.getApplicationLabel(pm.getApplicationInfo(iconPackPackage, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (toolbar != null) {
            View searchContainer = toolbar.getCustomView();

            TextView title = searchContainer.findViewById(R.id.title);
            TextView subtitle = searchContainer.findViewById(R.id.subtitle);
            title.setText(appLabel);
            subtitle.setText(iconPackLabel);
            subtitle.setVisibility(View.VISIBLE);

            View backBtn = searchContainer.findViewById(R.id.back);
            backBtn.setOnClickListener(new BackClickListener(this));

            searchView = searchContainer.findViewById(R.id.search_view);
            searchView.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(new SearchTextListener(this));
            searchView.setOnCloseListener(new IconSearchCloseListener(this));
            searchView.setOnSearchClickListener(new SearchClickListener(this));
        }

        IconCache iconCache = LauncherAppState.getInstance(getApplicationContext()).iconCache;
        iconPackHelper = LauncherAppState.getInstance(getApplicationContext()).iconsHandler;

        final int spacingPx = getResources().getDimensionPixelSize(R.dimen.grid_item_spacing);
        // Five columns; the adapter's span lookup returns 5 for header rows so each header fills a
        // whole row.
        layoutManager = new GridLayoutManager(this, 5);

        iconsGrid = findViewById(R.id.icons_grid);
        iconsGrid.setHasFixedSize(true);
        iconsGrid.addItemDecoration(new SpacingDecoration(spacingPx));
        iconsGrid.setLayoutManager(layoutManager);
        // The grid starts fully transparent and showIcons fades it in once the adapter is set, so
        // no half-filled grid is seen while loading.
        iconsGrid.setAlpha(0.0f);
        iconsGrid.setDrawingCacheEnabled(true);
        iconsGrid.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        progressBar = findViewById(R.id.icons_grid_progress);
        notFoundContainer = findViewById(R.id.icon_search_not_found_container);
        notFoundText = findViewById(R.id.icon_search_not_found);
        iconSize = getResources().getDimensionPixelSize(R.dimen.icon_pack_icon_size);

        // Default mode already has its data from the intent, so the grid is built at once; pack
        // mode waits for the background task, which calls showIcons itself.
        if (usingDefaultIcons) {
            showIcons();
        } else {
            new SimilarIconsTask(ChooseIconActivity.this).execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingItem = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause means the picker never stays in the back stack; leaving it always
        // ends the selection and, through onDestroy, clears pendingItem.
        finish();
    }

    public final void setTitleContainerVisible(boolean visible) {
        if (toolbar != null) {
            toolbar.getCustomView().findViewById(R.id.title_container)
                    .setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Must run on the UI thread after allIcons, similarIcons and defaultApps are final, since the
     * adapter copies them at construction.
     */
    public final void showIcons() {
        progressBar.setVisibility(View.GONE);

        adapter = new IconAdapter(allIcons, similarIcons, defaultApps);

        iconsGrid.setVisibility(View.VISIBLE);
        iconsGrid.setAdapter(adapter);
        // Keeps one cached view per row, so scrolling back does not rebind rows and reload their
        // drawables.
        iconsGrid.setItemViewCacheSize(adapter.getItemCount());
        iconsGrid.animate().alpha(1.0f);
        if (toolbar != null) {
            toolbar.show();
        }
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SimilarIconsTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<ChooseIconActivity> activityRef;
        public IconsHandler iconPackHelper;
        public String iconPackPackage, appPackage;
        public List<String> allResult, similarResult;

        /**
         * Package names are copied here on the UI thread, so doInBackground never touches the
         * activity's fields.
         */
        public SimilarIconsTask(ChooseIconActivity context) {
            activityRef = new WeakReference<>(context);
            iconPackHelper = LauncherAppState.getInstance(context).iconsHandler;
            iconPackPackage = context.iconPackPackage;
            appPackage = context.appPackage;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs off the UI thread. Only names whose letters-only, lower-cased form is longer
            // than two characters and contained in, or containing, the app's normalized name are
            // kept; for example a label "Photo Editor" becomes "photoeditor", and an icon named
            // "editor" matches.
            allResult = iconPackHelper.getIconPackIcons(iconPackPackage);

            // collect icons whose letters overlap with the app's label (or the package name)
            final IconsHandler helper = iconPackHelper;
            final String appPackage = this.appPackage;
            // A folder has no package to look up, so "folder" itself is matched against the icon
            // names.
            boolean isFolder = "folder".equals(appPackage);
            ArrayList<String> similar = new ArrayList<>();
            ApplicationInfo applicationInfo = null;
            if (!isFolder) {
                try {
                    applicationInfo = helper.packageManager.getApplicationInfo(appPackage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // When the package lookup fails, the package name is matched instead;
            // "com.example.notes" becomes "comexamplenotes", so an icon named "notes" still
            // matches.
            String appName = (applicationInfo != null
                    ? helper.packageManager.getApplicationLabel(applicationInfo).toString()
                    : appPackage).replaceAll("[^a-zA-Z]", "").toLowerCase().trim();
            int size = helper.iconNames.size();
            for (int i = 0; i < size; i++) {
                String iconName = helper.iconNames.get(i);
                if (iconName != null) {
                    String normalizedName = iconName.replaceAll("[^a-zA-Z]", "").toLowerCase().trim();
                    // The empty check stops an all-symbol name from matching every icon, since
                    // every string contains the empty string.
                    if (normalizedName.length() > 2 && !appName.isEmpty()
                            && (appName.contains(normalizedName) || normalizedName.contains(appName))) {
                        similar.add(iconName);
                    }
                }
            }
            similarResult = similar;
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The activity may be gone by the time loading ends; the weak reference lets it be
            // collected and this result is then dropped.
            final ChooseIconActivity activity = activityRef.get();
            if (activity != null) {
                activity.allIcons.clear();
                activity.allIcons.addAll(allResult);
                activity.similarIcons.clear();
                activity.similarIcons.addAll(similarResult);
                activity.showIcons();
            }
        }
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only vertical spacing is added; horizontal spacing comes from the grid's column
            // widths.
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }

    public class IconAdapter extends RecyclerView.Adapter implements Filterable {
        public List<String> allIcons = new ArrayList<>();
        public List<String> similarIcons = new ArrayList<>();
        public List<String> defaultApps = new ArrayList<>();
        public boolean noSimilarIcons;
        public final GridLayoutManager.SpanSizeLookup spanSizeLookup =
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (getItemViewType(position) == 0 || getItemViewType(position) == 2) ? 5 : 1;
                    }
                };

        /**
         * In pack mode each list gets a leading null that stands for its section header. When
         * there are no similar icons the similar list is emptied completely, so its header row
         * disappears and the all-icons header moves to position 0.
         */
        public IconAdapter(List<String> icons, List<String> similarIcons, List<String> defaultApps) {
            if (!usingDefaultIcons) {
                this.allIcons.add(null);
                this.allIcons.addAll(icons);

                this.similarIcons.add(null);
                this.similarIcons.addAll(similarIcons);

                if (this.noSimilarIcons = similarIcons.isEmpty()) {
                    this.similarIcons.clear();
                }
            } else {
                this.defaultApps.addAll(defaultApps);
            }

            // The span lookup is set on the shared layout manager, so a newly created adapter
            // always replaces the previous lookup.
            layoutManager.setSpanSizeLookup(spanSizeLookup);
        }

        @Override
        public int getItemViewType(final int position) {
            // -1 = empty, 0 = similar icons header, 1 = similar icons list, 2 = all icons header, 3 = rest of the list
            if (usingDefaultIcons) {
                return (position == 0 && defaultApps.get(0) == null) ? 2 : 3;
            }
            // Example with similarIcons [null, a, b] and allIcons [null, x, y, z]: position 0 is
            // type 0, positions 1 and 2 are type 1, position 3 equals similarIcons.size() so it is
            // type 2, and positions 4 to 6 are type 3.
            if (!noSimilarIcons && position < similarIcons.size() && similarIcons.get(position) == null) {
                return 0;
            }
            if (!noSimilarIcons && position > 0 && position < similarIcons.size()) {
                return 1;
            }
            // Returns -1 only when allIcons is empty, which happens after a search with no
            // matches; those rows get a blank view.
            return !allIcons.isEmpty() ? position == similarIcons.size() ? 2 : 3 : -1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IconViewHolder holder;
            if (viewType == -1) {
                holder = new IconViewHolder(new View(parent.getContext()));
            } else if (viewType == 0 || viewType == 2) {
                // Both header types share one layout and differ only in their text.
                final TextView textView = (TextView) getLayoutInflater().inflate(R.layout.all_icons_view_header, null);
                textView.setText(viewType == 0 ? R.string.similar_icons : R.string.all_icons);
                holder = new IconViewHolder(textView);
            } else {
                ImageView imageView = new ImageView(ChooseIconActivity.this);
                // Icon views start transparent and are faded in by onBindViewHolder after their
                // drawable is set.
                imageView.setAlpha(0f);
                imageView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, iconSize));
                holder = new IconViewHolder(imageView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IconViewHolder iconHolder = (IconViewHolder) holder;
            final int viewType = iconHolder.getItemViewType();
            if (viewType == 0 || viewType == 2 || viewType == -1) return;
            final List<String> iconList = viewType == 1 ? similarIcons : allIcons;
            // "All" rows follow the similar section, so their index is counted past it.
            final int index = viewType == 3 && !usingDefaultIcons ? position - similarIcons.size() : position;
            // Skips positions past the end of the list, which can occur while counts and lists
            // change during a search update.
            if (!usingDefaultIcons && index >= iconList.size()) return;
            // The click listener gets the row's own list, so a similar icon and an all-icons entry
            // resolve against different lists.
            iconHolder.itemView.setOnClickListener(new ItemClickListener(this, iconHolder, iconList));
            Drawable drawable = null;
            if (usingDefaultIcons) {
                final String pkg = defaultApps.get(position);
                PackageManager pm = getPackageManager();
                try {
                    drawable = pm.getApplicationIcon(pkg);
                    // The tag records which package or icon name this row shows; it is set only
                    // when loading succeeds, so a failed row keeps whatever tag it had before.
                    holder.itemView.setTag(pkg);
                } catch (PackageManager.NameNotFoundException e) {
                    // package missing: leave the icon empty
                }
            } else {
                final String icon = iconList.get(index);
                try {
                    drawable = iconPackHelper.getIcon(iconPackPackage, icon);
                    holder.itemView.setTag(icon);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            ((ImageView) iconHolder.itemView).setImageDrawable(drawable);
            holder.itemView.animate().alpha(1.0f);
        }

        @Override
        public int getItemCount() {
            // Both sections, each with its header row.
            return usingDefaultIcons ? defaultApps.size() : similarIcons.size() + allIcons.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    return new FilterResults();
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                }
            };
        }

        /**
         * The usingDefaultIcons parameter hides the field, so the caller decides which list is
         * replaced. Callers are expected to include the leading null headers in newIcons and
         * newSimilar, since getItemViewType and onBindViewHolder rely on them.
         */
        public void updateResults(List<String> newIcons, List<String> newSimilar, boolean usingDefaultIcons, String query) {
            if (usingDefaultIcons) {
                defaultApps.clear();
                defaultApps.addAll(newIcons);
            } else {
                allIcons.clear();
                allIcons.addAll(newIcons);
                similarIcons.clear();
                similarIcons.addAll(newSimilar);
                // The not-found message is only shown in pack mode, with the search text inserted
                // into the string resource; any non-empty result hides it again.
                if (allIcons.isEmpty() && similarIcons.isEmpty()) {
                    if (!notFoundContainer.isShown()) {
                        notFoundContainer.setVisibility(View.VISIBLE);
                    }
                    notFoundText.setText(getString(R.string.icon_search_not_found, query));
                } else if (notFoundContainer.isShown()) {
                    notFoundContainer.setVisibility(View.GONE);
                }
            }
            // Rebinds the whole grid, since row types and positions can all shift when the section
            // sizes change.
            notifyDataSetChanged();
        }
    }
}
