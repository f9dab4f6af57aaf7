/*
 * Wraps a bottom sheet view that is already inflated and finds its title and its share, restore
 * and delete rows.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import projekt.launcher.R;

/** View binding of layout/bottom_sheet_dialog. */
public final class BottomSheetDialogBinding {
    public final LinearLayout root;
    public final TextView title;
    public final LinearLayout shareContainer;
    public final LinearLayout restoreContainer;
    public final LinearLayout deleteContainer;

    private BottomSheetDialogBinding(LinearLayout root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        shareContainer = root.findViewById(R.id.share_container);
        restoreContainer = root.findViewById(R.id.restore_container);
        deleteContainer = root.findViewById(R.id.delete_container);
    }

    public static BottomSheetDialogBinding bind(View view) {
        // bind does no inflating. The view passed must be the layout's root LinearLayout, or the
        // cast throws ClassCastException.
        return new BottomSheetDialogBinding((LinearLayout) view);
    }
}
