/*
 * Click handler that finds the NavController owning the clicked view and navigates to the
 * destination id given at construction. Every click goes to that same destination.
 */
package com.android.launcher3;

import android.view.View;

import androidx.navigation.Navigation;

/** A tap on a settings search result opens the page that holds the preference. */
public final class SearchItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int destinationId;

    public SearchItemClickListener(Object adapter, int destinationId) {
        this.adapter = adapter;
        this.destinationId = destinationId;
    }

    @Override
    public void onClick(View view) {
        // findNavController throws if the view is not inside a navigation host.
        Navigation.findNavController(view).navigate(destinationId);
    }
}
