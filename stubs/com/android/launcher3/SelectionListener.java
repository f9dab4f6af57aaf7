// Stand-in: a renamed piece of material (datepicker.OnSelectionChangedListener, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class SelectionListener<S> {
    public abstract void onSelectionChanged(S selection);
}
