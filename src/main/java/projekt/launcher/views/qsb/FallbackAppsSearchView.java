/*
 * Shows app search results in the all-apps list as the user types, acting as the SearchHelper's
 * callback. initViews must run before any callback, since every callback uses the layout, results
 * adapter, recycler view and launcher apps container it stores. New results hide the prediction
 * row and pass the query to the container. Clearing restores the predictions and refreshes the
 * container's adapters, and submitting launches the top result.
 */
package projekt.launcher.views.qsb;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.AppSearchAlgorithm;
import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.Launcher;
import com.android.launcher3.PackageUserKey;
import com.android.launcher3.SearchHelper;
import com.android.launcher3.SearchResultsAdapter;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsGridAdapter;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.google.android.apps.nexuslauncher.allapps.PredictionRowView;
import com.google.android.apps.nexuslauncher.allapps.PredictionsFloatingHeader;

import java.util.ArrayList;

public class FallbackAppsSearchView extends ExtendedEditText implements SearchHelper.SearchCallback {

    public final SearchHelper searchHelper = new SearchHelper();
    public AllAppsContainerView allAppsContainer;
    public SearchResultsAdapter searchResults;
    public AllAppsRecyclerView appsRecyclerView;
    public AllAppsQsbLayout qsbLayout;

    public FallbackAppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onSearchResult(String query, ArrayList<PackageUserKey> apps) {
        // A null list is ignored, so the current results and prediction state stay as they are.
        if (apps != null) {
            searchResults.setResults(apps);
            qsbLayout.setShadowAlpha(0);
            appsRecyclerView.scrollToTop();

            // Predictions are hidden while results show.
            setPredictionsVisible(false);
            allAppsContainer.setSearchText(query);
        }
    }

    @Override
    public boolean onSubmit() {
        // Returns false when there are no results; otherwise the first result's intent is started
        // and the submit counts as handled.
        if (searchResults.isEmpty()) return false;
        getContext().startActivity(searchResults.results.get(0).intent);

        return true;
    }

    @Override
    public void onClearSearch() {
        // setResults(null) reports whether anything changed, and the reset runs only then, so
        // clearing an already empty search does nothing more.
        if (searchResults.setResults(null)) {
            qsbLayout.setShadowAlpha(0);
            appsRecyclerView.scrollToTop();

            setPredictionsVisible(true);
            // The pinned flag is true only while the container refreshes its adapters, and it is
            // dropped right after.
            qsbLayout.fallbackSearchPinned = true;
            if (allAppsContainer.searchResultsShown) {
                allAppsContainer.refreshAdapters(true, false);
                allAppsContainer.searchResultsShown = false;
            }
            qsbLayout.fallbackSearchPinned = false;
        }
    }

    public void initViews(AllAppsQsbLayout qsbLayout, SearchResultsAdapter searchResults,
                          AllAppsRecyclerView appsRecyclerView) {
        this.qsbLayout = qsbLayout;
        this.searchResults = searchResults;

        allAppsContainer = Launcher.getLauncher(getContext()).appsView;
        this.appsRecyclerView = appsRecyclerView;

        AllAppsGridAdapter adapter = (AllAppsGridAdapter) appsRecyclerView.getAdapter();
        // This view is passed in two argument positions, next to a new app search algorithm and
        // the launcher.
        searchHelper.initialize(
                new AppSearchAlgorithm(getContext()),
                this,
                Launcher.getLauncher(getContext()),
                this
        );
    }

    public final void setPredictionsVisible(boolean visible) {
        // The header may be null, in which case nothing changes.
        PredictionsFloatingHeader header = (PredictionsFloatingHeader) allAppsContainer.predictionsHeader;

        if (header != null) {
            // The header is touched only on a real change. The row view is updated only when its
            // own flag differs, and updateHeader runs after both.
            if (visible != header.predictionsVisible) {
                header.predictionsVisible = visible;

                PredictionRowView view = header.view;
                if (visible != view.visible) {
                    view.visible = visible;
                    view.updateVisibility();
                }

                header.updateHeader();
            }
        }
    }

}
