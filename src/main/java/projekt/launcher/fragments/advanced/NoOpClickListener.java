/*
 * Dialog button listener that does nothing, so tapping cancel only dismisses the dialog.
 */
package projekt.launcher.fragments.advanced;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
