/*
 * Sends the fragment's current selection to the parent fragment manager and then leaves the page
 * through the activity's back dispatcher. RecyclerSetup installs it as the save action once the
 * list is ready.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import java.util.ArrayList;

// Hands the selected components back as a fragment result and leaves the page.
public final class ConfirmClickListener implements View.OnClickListener {
	public final RecyclerSetup recyclerSetup;

	public ConfirmClickListener(final RecyclerSetup recyclerSetup) {
		this.recyclerSetup = recyclerSetup;
	}

	@Override
	public final void onClick(final View view) {
		// The list is copied so that later toggles in the fragment cannot change what was handed
		// back.
		Pair selectedItems = new Pair("selected_items", new ArrayList<ComponentName>(recyclerSetup.itemLoader.fragment.selectedItems));
		final Bundle bundleOf = BundleKt.bundleOf(new Pair[] { selectedItems });
		recyclerSetup.itemLoader.fragment.getParentFragmentManager().setFragmentResult("selected_items", bundleOf);
		// The result is set first so it is already delivered when the page is popped.
		recyclerSetup.itemLoader.fragment.getSettingsActivity().getOnBackPressedDispatcher().onBackPressed();
	}
}
