// Stand-in: a piece of material (datepicker.PickerFragment, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class PickerFragment<S> extends Fragment {
    public final LinkedHashSet<SelectionListener<S>> onSelectionChangedListeners = new LinkedHashSet<>();
}
