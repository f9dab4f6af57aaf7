/*
 * Handles clicks on the two reset rows, choosing the action from the mode given at construction.
 * Mode 0 clears the icon cache and calls killLauncherProcess right away. Mode 1 shows a
 * confirmation dialog whose positive button passes the launcher state to ResetDbOnClickListener.
 * Both modes do nothing when no LauncherAppState exists yet.
 */
package projekt.launcher.fragments.advanced;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.ResetDbOnClickListener;

import java.util.Objects;

import projekt.launcher.R;

public final class ResetClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Only 0 and 1 are handled; any other value throws when the row is clicked.
     */
    public final int mode;
    /**
     * Stored as Object, so a caller passing anything but a DebuggingFragment gets a
     * ClassCastException on click.
     */
    public final Object fragment;

    public ResetClickListener(int i, Object obj) {
        mode = i;
        fragment = obj;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0: {
                // Clears the icon cache and restarts the launcher
                DebuggingFragment fragment = (DebuggingFragment) this.fragment;
                int defaultIndex = DebuggingFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
                // Still returns true when no state exists, so the click counts as handled with no
                // effect.
                if (appState != null) {
                    appState.iconCache.clear();
                    ActivityInfoUtils.killLauncherProcess();
                }
                return true;
            }
            case 1: {
                // Asks for confirmation before resetting the homescreen
                LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
                if (appState != null) {
                    // The dialog needs the fragment's context, which requireContext throws without
                    // if the fragment is detached.
                    AlertDialog.Builder builder = new AlertDialog.Builder(((DebuggingFragment) fragment).requireContext());
                    builder.setMessage(R.string.homescreen_reset_confirmation);
                    builder.setPositiveButton(R.string.reset_confirmation_positive, new ResetDbOnClickListener(appState));
                    builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE);
                    builder.show();
                }
                return true;
            }
            default:
                // Throwing null raises a NullPointerException for an unknown mode.
                throw null;
        }
    }
}
