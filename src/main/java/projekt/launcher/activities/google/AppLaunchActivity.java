/*
 * Handles one incoming intent and then closes at once. With no data URI, it forwards a non-empty
 * search query extra as a search intent. With a URI, it rebuilds a search result through
 * AppSearchProvider.fromUri and launches that app, directly for the current user or through
 * LauncherAppsCompat for another profile. It then reports the launch, with its prediction rank, to
 * PredictionContainer.
 */
package projekt.launcher.activities.google;

import android.app.SearchManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.LauncherBaseActivity;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.PredictionContainer;
import com.android.launcher3.SearchIntents;
import com.android.launcher3.SearchResult;
import com.android.launcher3.SearchResultItem;
import com.android.launcher3.compat.LauncherAppsCompat;

import projekt.launcher.R;
import projekt.launcher.providers.google.search.AppSearchProvider;

public class AppLaunchActivity extends LauncherBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves this activity's device profile from the launcher's invariant profile before any
        // launch path runs.
        mDeviceProfile = LauncherAppState.getInstance(this).getInvariantDeviceProfile().getDeviceProfile(this);

        final Uri data = getIntent().getData();
        // With no URI the intent is a plain search request, and a missing or empty query starts
        // nothing.
        if(data == null) {
            final String query = getIntent().getStringExtra(SearchManager.QUERY);
            if(!TextUtils.isEmpty(query)) startActivity(SearchIntents.createSearchIntent(this, query));
        } else {
            try {
                final SearchResult result = AppSearchProvider.fromUri(data, this);

                final SearchResultItem item = new SearchResultItem(result);
                // In safe mode only packages that ActivityInfoUtils reports as system packages may
                // start, so any other result only shows a toast.
                if(getPackageManager().isSafeMode() && !ActivityInfoUtils.isSystemPackage(this, item.intent)) {
                    Toast.makeText(this, R.string.safemode_shortcut_error, Toast.LENGTH_SHORT).show();
                } else {
                    // Results owned by the current user start from the item's intent. Results from
                    // other profiles go through LauncherAppsCompat with the caller's source bounds
                    // and null options.
                    if (result.user.equals(Process.myUserHandle())) {
                        startActivity(item.intent);
                    } else {
                        final LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(this);
                        launcherApps.startActivityForProfile(result.component, result.user, getIntent().getSourceBounds(), null);
                    }

                    // A throwaway view carries the launched item as its tag so PredictionContainer
                    // can read it.
                    final View child = new View(this);
                    child.setTag(item);

                    // A missing or empty rank becomes -1. A non-numeric value makes parseInt
                    // throw, and the catch below turns that into the not-found toast.
                    final String rank = data.getQueryParameter("predictionRank");
                    new PredictionContainer(this, TextUtils.isEmpty(rank) ? -1 : Integer.parseInt(rank)).addView(child);
                }
            } catch (Exception ignored) {
                // Any exception from URI parsing, item construction or launching ends here.
                Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every path, so the activity never stays on screen.
        finish();
    }
}
