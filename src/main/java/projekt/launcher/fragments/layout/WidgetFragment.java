/*
 * Settings screen that decides where the search bar and the smartspace appear. onCreatePreferences
 * inflates the XML, computes enabled states, then attaches click handlers. Each of the five
 * placement switches re-runs updatePreferenceStates on click, so enabled flags track the checked
 * switches. Preferences are fetched through cached lazy lookups that throw on a missing key, so
 * they are first read only after inflation. The three smartspace preferences are finally passed
 * through a version-based state update.
 */
package projekt.launcher.fragments.layout;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.BasePreferenceFragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.ConstantsHolder2;

import java.util.Objects;

import projekt.launcher.R;

public final class WidgetFragment extends BasePreferenceFragment {

    /**
     * Keys handed one by one to ActivityInfoUtils.updatePreferenceState at the end of
     * onCreatePreferences.
     */
    public static final String[] smartspaceKeys = {
        "pref_smartspace",
        "google_smartspace",
        "pref_show_smartspace_in_dock",
    };

    /**
     * Each Lazy runs its lookup on first getValue and then returns the cached preference.
     */
    public final Lazy workspaceSearchBar = LazyKt.lazy(new WidgetFragment$SwitchPreferenceLookup(0, this));

    public final Lazy dockSearchBar = LazyKt.lazy(new WidgetFragment$SwitchPreferenceLookup(1, this));

    public final Lazy drawerSearchBar = LazyKt.lazy(new WidgetFragment$SwitchPreferenceLookup(2, this));

    public final Lazy smartspaceDesktop = LazyKt.lazy(new WidgetFragment$SwitchPreferenceLookup(3, this));

    public final Lazy smartspaceDock = LazyKt.lazy(new WidgetFragment$SwitchPreferenceLookup(4, this));

    /**
     * The two Google lookups return plain Preference entries that open detail screens, not
     * switches.
     */
    public final Lazy googleSearchPreference = LazyKt.lazy(new WidgetFragment$GoogleSearchPreferenceLookup(0, this));

    public final Lazy googleSmartspacePreference = LazyKt.lazy(new WidgetFragment$GoogleSearchPreferenceLookup(1, this));

    public final SwitchPreference getDockSearchBar() {
        return (SwitchPreference) dockSearchBar.getValue();
    }

    public final SwitchPreference getSmartspaceDock() {
        return (SwitchPreference) smartspaceDock.getValue();
    }

    public final SwitchPreference getSmartspaceDesktop() {
        return (SwitchPreference) smartspaceDesktop.getValue();
    }

    public final SwitchPreference getWorkspaceSearchBar() {
        return (SwitchPreference) workspaceSearchBar.getValue();
    }

    /**
     * Sets only enabled flags, never checked states. Each placement switch is disabled when the
     * other item in its place, or the same item in the other place, is checked. For example,
     * checking the dock search bar disables the desktop search bar and the dock smartspace. The
     * desktop smartspace stays enabled unless the dock smartspace or desktop search bar is
     * checked.
     */
    public final void updatePreferenceStates() {
        final var qsbDesktop = getWorkspaceSearchBar();
        // Each check throws with the given name in its message if a getter returned null.
        Intrinsics.checkNotNullExpressionValue(qsbDesktop, "qsbDesktop");
        Intrinsics.checkNotNullExpressionValue(getSmartspaceDesktop(), "smartspaceDesktop");
        // The search bar and the smartspace each go in one place, and a place takes only one of them
        qsbDesktop.setEnabled(!getSmartspaceDesktop().isChecked() && !getDockSearchBar().isChecked());

        final var qsbDock = getDockSearchBar();
        Intrinsics.checkNotNullExpressionValue(qsbDock, "qsbDock");
        Intrinsics.checkNotNullExpressionValue(getSmartspaceDock(), "smartspaceDock");
        qsbDock.setEnabled(!getSmartspaceDock().isChecked() && !getWorkspaceSearchBar().isChecked());

        final var smartspaceDock = getSmartspaceDock();
        Intrinsics.checkNotNullExpressionValue(smartspaceDock, "smartspaceDock");
        Intrinsics.checkNotNullExpressionValue(getDockSearchBar(), "qsbDock");
        smartspaceDock.setEnabled(!getDockSearchBar().isChecked() && !getSmartspaceDesktop().isChecked());

        final var smartspaceDesktop = getSmartspaceDesktop();
        Intrinsics.checkNotNullExpressionValue(smartspaceDesktop, "smartspaceDesktop");
        Intrinsics.checkNotNullExpressionValue(getSmartspaceDock(), "smartspaceDock");
        smartspaceDesktop.setEnabled(!getSmartspaceDock().isChecked() && !getWorkspaceSearchBar().isChecked());

        // The search bar detail screen is enabled when any of the three search bar switches is on;
        // with only the drawer switch checked, it is still enabled.
        final var qsbFragment = (Preference) googleSearchPreference.getValue();
        Intrinsics.checkNotNullExpressionValue(qsbFragment, "qsbFragment");
        Intrinsics.checkNotNullExpressionValue(getWorkspaceSearchBar(), "qsbDesktop");
        Intrinsics.checkNotNullExpressionValue(getDockSearchBar(), "qsbDock");
        Intrinsics.checkNotNullExpressionValue((SwitchPreference) drawerSearchBar.getValue(), "qsbDrawer");
        qsbFragment.setEnabled(getWorkspaceSearchBar().isChecked() || getDockSearchBar().isChecked() || ((SwitchPreference) drawerSearchBar.getValue()).isChecked());

        // The smartspace detail screen is enabled when the smartspace is shown on the dock or the
        // desktop.
        final var smartspaceFragment = (Preference) googleSmartspacePreference.getValue();
        Intrinsics.checkNotNullExpressionValue(smartspaceFragment, "smartspaceFragment");
        Intrinsics.checkNotNullExpressionValue(getSmartspaceDock(), "smartspaceDock");
        Intrinsics.checkNotNullExpressionValue(getSmartspaceDesktop(), "smartspaceDesktop");
        smartspaceFragment.setEnabled(getSmartspaceDock().isChecked() || getSmartspaceDesktop().isChecked());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before updatePreferenceStates, whose getters trigger the lazy lookups that need
        // the inflated keys.
        addPreferencesFromResource(R.xml.widget_preferences);
        // Sets initial enabled states from the stored checked values before any click happens.
        updatePreferenceStates();

        // Indices 0 to 4 all trigger the same state refresh, so the separate indices do not change
        // behaviour.
        final var handler = new WidgetFragment$PreferenceChangeHandler(0, this);
        getWorkspaceSearchBar().setOnPreferenceClickListener(handler);
        getDockSearchBar().setOnPreferenceClickListener(new WidgetFragment$PreferenceChangeHandler(1, this));

        final var drawerHandler = new WidgetFragment$PreferenceChangeHandler(2, this);
        ((SwitchPreference) drawerSearchBar.getValue()).setOnPreferenceClickListener(drawerHandler);

        final var desktopSmartspaceHandler = new WidgetFragment$PreferenceChangeHandler(3, this);
        getSmartspaceDesktop().setOnPreferenceClickListener(desktopSmartspaceHandler);

        final var dockSmartspaceHandler = new WidgetFragment$PreferenceChangeHandler(4, this);
        getSmartspaceDock().setOnPreferenceClickListener(dockSmartspaceHandler);

        ((Preference) googleSearchPreference.getValue()).setOnPreferenceClickListener(new WidgetFragment$PreferenceChangeHandler(5, this));

        ((Preference) googleSmartspacePreference.getValue()).setOnPreferenceClickListener(new WidgetFragment$PreferenceChangeHandler(6, this));


        // For each smartspace key, passes whether ActivityInfoUtils.getAppFieldValue() equals the
        // integer parsed from ConstantsHolder2.NAME.
        for (final String smartspaceKey : smartspaceKeys) {
            final var preference = findPreference(smartspaceKey);
            final FragmentActivity context = getSettingsContext();
            final var currentSdkVersion = ActivityInfoUtils.getAppFieldValue();
            // Throws before NAME is read if INSTANCE is null. parseInt then throws a
            // NumberFormatException if NAME is not a decimal integer.
            Objects.requireNonNull(ConstantsHolder2.INSTANCE);
            final int expectedValue = Integer.parseInt(ConstantsHolder2.NAME);
            ActivityInfoUtils.updatePreferenceState(context, preference, currentSdkVersion == expectedValue);
        }
    }
}
