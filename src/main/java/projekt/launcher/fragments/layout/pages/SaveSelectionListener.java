/*
 * Save-button handler: copies the fragment's selection into a bundle under "selected_items" and
 * posts it as a fragment result with the same key on the parent fragment manager. It then
 * navigates up.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

import java.util.ArrayList;

public final class SaveSelectionListener implements View.OnClickListener {
  public final SetupListCoroutine setupList;

  public SaveSelectionListener(SetupListCoroutine setupList) {
    this.setupList = setupList;
  }

  @Override
  public final void onClick(View it) {
    // hand the selection back as a fragment result
    Pair<String, ArrayList<ComponentName>> pair = new Pair<>("selected_items", new ArrayList<>(setupList.loader.fragment.selectedComponents));
    // The bundled list is a copy, so toggles made after saving do not change the posted result.
    Bundle result = BundleKt.bundleOf(pair);
    setupList.loader.fragment.getParentFragmentManager().setFragmentResult("selected_items", result);
    NavHostFragment.findNavController(setupList.loader.fragment).navigateUp();
  }
}
