/*
 * Dialog fragment that shows a dialog supplied through its public field and passes cancel events
 * to an optional listener.
 */
package com.android.launcher3;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancellableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener onCancelListener;

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.onCancelListener != null) {
            this.onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a dialog, showsDialog is switched off so the fragment does not try to display
        // one; null is still returned.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }
}
