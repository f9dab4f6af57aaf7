/*
 * Opens a dialog with a spinner of actions. On OK it appends the chosen action to the fragment's
 * item list, tells the list's adapter about the new row, saves the list and refreshes which
 * actions can still be picked.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.R;
import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/** The overview page's add button: pick an action not in the menu yet; it is added last. */
public final class CreateButtonListener implements View.OnClickListener {
    public final OverviewCustomizationFragment fragment;

    public CreateButtonListener(OverviewCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared first, so an earlier pick cannot be added unless pendingAction is set again
        // while this dialog is open.
        fragment.pendingAction = null;
        Spinner spinner = new Spinner(fragment.requireContext());
        spinner.setAdapter(fragment.new ActionPickerAdapter());
        spinner.setOnItemSelectedListener(new OverviewSpinnerListener(fragment));
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.overview_customization_add)
                .setView(spinner)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (fragment.pendingAction == null) return;
                    // Each entry is the action, a colon and its index: with three items, picking
                    // "x" stores "x:3" at index 3, which is also the position passed to
                    // notifyItemInserted.
                    fragment.items.add(fragment.pendingAction + ":" + fragment.items.size());
                    fragment.recyclerView.getAdapter().notifyItemInserted(fragment.items.size() - 1);
                    fragment.saveItems();
                    fragment.refreshAvailableActions();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
