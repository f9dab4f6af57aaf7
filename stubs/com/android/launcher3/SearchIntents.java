// Stand-in: the launcher base's search intents (host program, not in this repository).
package com.android.launcher3;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;

public final class SearchIntents {
    private SearchIntents() {
    }

    /** A web search for the query, in whatever search app handles it. */
    public static Intent createSearchIntent(Context context, String query) {
        return new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
