/*
 * SearchView close handler that pops one level off the fragment's navigation back stack.
 */
package com.android.launcher3;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Closing the settings search field leaves the search page. */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final Fragment fragment;

    public SearchCloseListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClose() {
        NavHostFragment.findNavController(fragment).navigateUp();
        // false lets the SearchView also run its own closing, which clears the query and collapses
        // it.
        return false;
    }
}
