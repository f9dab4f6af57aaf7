// Stand-in for the launcher base's app drawer (host program, not in this repository): the installed
// apps the model loaded, in a list under the drawer's search bar (R.layout.search_container_all_apps).
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.launcher3.AllAppsQsbCallbacks;
import com.android.launcher3.AllAppsScrollHelper;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.PagedView;
import com.android.launcher3.SearchResultsAdapter;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.R;

public class AllAppsContainerView extends FrameLayout {
    /** The drawer's app lists (one: the personal apps). */
    public final AdapterHolder[] searchBars;
    public final AllAppsScrollHelper scrollHelper = new AllAppsScrollHelper();
    /** The predicted apps header; this stand-in drawer has none. */
    public View predictionsHeader;
    public boolean searchResultsShown;
    public String lastSearchQuery;
    private View mSearchBar;
    /** The pager of the drawer's tabs, their strip its indicator; null while the drawer shows one list (always, in this stand-in). */
    public PagedView<PersonalWorkSlidingTabStrip> viewPager;

    public static class AdapterHolder {
        public final SearchResultsAdapter searchSession = new SearchResultsAdapter();
        public final AllAppsRecyclerView recyclerView;

        AdapterHolder(Context context) {
            recyclerView = new AllAppsRecyclerView(context, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            AllAppsGridAdapter adapter = new AllAppsGridAdapter(Launcher.getLauncher(context), searchSession);
            searchSession.adapter = adapter;
            recyclerView.setAdapter(adapter);
        }
    }

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchBars = new AdapterHolder[]{new AdapterHolder(context)};
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(getRecyclerView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getRecyclerView().addOnScrollListener(scrollHelper);
        mSearchBar = LayoutInflater.from(getContext()).inflate(R.layout.search_container_all_apps, this, false);
        addView(mSearchBar);
        if (mSearchBar instanceof AllAppsQsbCallbacks) {
            ((AllAppsQsbCallbacks) mSearchBar).attachToContainer(this);
        }
    }

    /** The drawer's search bar, or null when it is not the app's search bar. */
    public AllAppsQsbCallbacks getSearchUiManager() {
        return mSearchBar instanceof AllAppsQsbCallbacks ? (AllAppsQsbCallbacks) mSearchBar : null;
    }

    public AllAppsRecyclerView getRecyclerView() {
        return searchBars[0].recyclerView;
    }

    /** The view the search bar sits in. */
    public View getSearchBarContainer() {
        return this;
    }

    /** Shows the apps again after the model or the settings changed. */
    public void refresh() {
        requestLayout();
    }

    /** The model loaded the apps: the drawer lists them in label order, and a running search runs again. */
    public void setApps(List<? extends ItemInfo> apps) {
        List<ItemInfo> items = new ArrayList<>(apps);
        items.sort((a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        searchBars[0].searchSession.setApps(items);
        if (mSearchBar instanceof AllAppsQsbCallbacks) {
            ((AllAppsQsbCallbacks) mSearchBar).notifyFallbackChanged();
        }
    }

    /** The search box's query while its hits are shown. */
    public void setSearchText(String query) {
        lastSearchQuery = query;
        searchResultsShown = true;
    }

    /** The search was cleared: the lists show all apps again. */
    public void refreshAdapters(boolean showTabs, boolean animate) {
        getRecyclerView().getAdapter().notifyDataSetChanged();
    }
}
