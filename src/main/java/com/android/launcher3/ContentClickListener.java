/*
 * Builds a web search intent whose query is the app's weather search string and starts it from the
 * stored context.
 */
package com.android.launcher3;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A tap on the smartspace weather opens a web search for the weather shown.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final Context context;

    public ContentClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // FLAG_ACTIVITY_NEW_TASK lets the search start even when the context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, context.getString(projekt.launcher.R.string.search_weather))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles ACTION_WEB_SEARCH, the tap does nothing and no error shows.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
