package projekt.launcher.fragments.layout;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.BasePreferenceFragment;
import com.android.launcher3.LazyValue;
import com.android.launcher3.LazyValues;
import com.android.launcher3.NullChecks;
import com.android.launcher3.SdkConstants;
import com.android.launcher3.SettingsContext;

import java.util.Objects;

import projekt.launcher.R;

public final class WidgetFragment extends BasePreferenceFragment {

    public static final String[] smartspaceKeys = {
        "pref_smartspace",
        "google_smartspace",
        "pref_show_smartspace_in_dock",
    };

    /**
     * Each lookup runs only on first read, so these fields must not be read before
     * onCreatePreferences has added the preferences from XML; the lookup would fail its null
     * check.
     */
    public final LazyValue workspaceSearchBar = LazyValues.create(new WidgetFragment$SwitchPreferenceLookup(0, this));

    public final LazyValue dockSearchBar = LazyValues.create(new WidgetFragment$SwitchPreferenceLookup(1, this));

    public final LazyValue drawerSearchBar = LazyValues.create(new WidgetFragment$SwitchPreferenceLookup(2, this));

    public final LazyValue smartspaceDesktop = LazyValues.create(new WidgetFragment$SwitchPreferenceLookup(3, this));

    public final LazyValue smartspaceDock = LazyValues.create(new WidgetFragment$SwitchPreferenceLookup(4, this));

    public final LazyValue googleSearchPreference = LazyValues.create(new WidgetFragment$GoogleSearchPreferenceLookup(0, this));

    public final LazyValue googleSmartspacePreference = LazyValues.create(new WidgetFragment$GoogleSearchPreferenceLookup(1, this));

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
     * Recomputes every switch's enabled state from the others' current checked state, so it must
     * run after each toggle; the order of the blocks does not matter because each reads checked
     * values only.
     */
    public final void updatePreferenceStates() {
        final var qsbDesktop = getWorkspaceSearchBar();
        NullChecks.checkNotNullExpressionValue(qsbDesktop, "qsbDesktop");
        NullChecks.checkNotNullExpressionValue(getSmartspaceDesktop(), "smartspaceDesktop");
        // The search bar and the smartspace each go in one place, and a place takes only one of them
        qsbDesktop.Hybi7j3wWXBIc6Is14FeG6avNkyHY(!getSmartspaceDesktop().Z4vM55uTpEmopFXNw && !getDockSearchBar().Z4vM55uTpEmopFXNw);

        final var qsbDock = getDockSearchBar();
        NullChecks.checkNotNullExpressionValue(qsbDock, "qsbDock");
        NullChecks.checkNotNullExpressionValue(getSmartspaceDock(), "smartspaceDock");
        // Dock search bar is blocked by a dock smartspace, or by the desktop search bar since the
        // search bar sits in only one place.
        qsbDock.Hybi7j3wWXBIc6Is14FeG6avNkyHY(!getSmartspaceDock().Z4vM55uTpEmopFXNw && !getWorkspaceSearchBar().Z4vM55uTpEmopFXNw);

        final var smartspaceDock = getSmartspaceDock();
        NullChecks.checkNotNullExpressionValue(smartspaceDock, "smartspaceDock");
        NullChecks.checkNotNullExpressionValue(getDockSearchBar(), "qsbDock");
        // Dock smartspace is blocked by the dock search bar or by the desktop smartspace, as the
        // smartspace sits in only one place.
        smartspaceDock.Hybi7j3wWXBIc6Is14FeG6avNkyHY(!getDockSearchBar().Z4vM55uTpEmopFXNw && !getSmartspaceDesktop().Z4vM55uTpEmopFXNw);

        final var smartspaceDesktop = getSmartspaceDesktop();
        NullChecks.checkNotNullExpressionValue(smartspaceDesktop, "smartspaceDesktop");
        NullChecks.checkNotNullExpressionValue(getSmartspaceDock(), "smartspaceDock");
        // Desktop smartspace is blocked by the dock smartspace or by the desktop search bar.
        // Example: with only the desktop search bar on, desktop smartspace and dock search bar are
        // disabled, dock smartspace stays enabled.
        smartspaceDesktop.Hybi7j3wWXBIc6Is14FeG6avNkyHY(!getSmartspaceDock().Z4vM55uTpEmopFXNw && !getWorkspaceSearchBar().Z4vM55uTpEmopFXNw);

        final var qsbFragment = (Preference) googleSearchPreference.getValue();
        NullChecks.checkNotNullExpressionValue(qsbFragment, "qsbFragment");
        NullChecks.checkNotNullExpressionValue(getWorkspaceSearchBar(), "qsbDesktop");
        NullChecks.checkNotNullExpressionValue(getDockSearchBar(), "qsbDock");
        NullChecks.checkNotNullExpressionValue((SwitchPreference) drawerSearchBar.getValue(), "qsbDrawer");
        // The search settings entry is usable while at least one search bar is shown anywhere,
        // including the drawer.
        qsbFragment.Hybi7j3wWXBIc6Is14FeG6avNkyHY(getWorkspaceSearchBar().Z4vM55uTpEmopFXNw || getDockSearchBar().Z4vM55uTpEmopFXNw || ((SwitchPreference) drawerSearchBar.getValue()).Z4vM55uTpEmopFXNw);

        final var smartspaceFragment = (Preference) googleSmartspacePreference.getValue();
        NullChecks.checkNotNullExpressionValue(smartspaceFragment, "smartspaceFragment");
        NullChecks.checkNotNullExpressionValue(getSmartspaceDock(), "smartspaceDock");
        NullChecks.checkNotNullExpressionValue(getSmartspaceDesktop(), "smartspaceDesktop");
        // The smartspace settings entry is usable while the smartspace is shown on the desktop or
        // in the dock.
        smartspaceFragment.Hybi7j3wWXBIc6Is14FeG6avNkyHY(getSmartspaceDock().Z4vM55uTpEmopFXNw || getSmartspaceDesktop().Z4vM55uTpEmopFXNw);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.widget_preferences);
        // Runs once before any handler is attached, so the initial enabled states match the stored
        // values.
        updatePreferenceStates();

        // Indexes 0 to 4 refresh the enabled states; 5 and 6 navigate, and must match the cases in
        // WidgetFragment$PreferenceChangeHandler.
        final var handler = new WidgetFragment$PreferenceChangeHandler(0, this);
        getWorkspaceSearchBar().lnm6nuArlGimtTRroYn = handler;
        getDockSearchBar().lnm6nuArlGimtTRroYn = new WidgetFragment$PreferenceChangeHandler(1, this);

        final var drawerHandler = new WidgetFragment$PreferenceChangeHandler(2, this);
        ((SwitchPreference) drawerSearchBar.getValue()).lnm6nuArlGimtTRroYn = drawerHandler;

        final var desktopSmartspaceHandler = new WidgetFragment$PreferenceChangeHandler(3, this);
        getSmartspaceDesktop().lnm6nuArlGimtTRroYn = desktopSmartspaceHandler;

        final var dockSmartspaceHandler = new WidgetFragment$PreferenceChangeHandler(4, this);
        getSmartspaceDock().lnm6nuArlGimtTRroYn = dockSmartspaceHandler;

        ((Preference) googleSearchPreference.getValue()).lnm6nuArlGimtTRroYn = new WidgetFragment$PreferenceChangeHandler(5, this);

        ((Preference) googleSmartspacePreference.getValue()).lnm6nuArlGimtTRroYn = new WidgetFragment$PreferenceChangeHandler(6, this);


        for (final String smartspaceKey : smartspaceKeys) {
            final var preference = findPreference(smartspaceKey);
            final SettingsContext context = getSettingsContext();
            final var currentSdkVersion = ActivityInfoUtils.getAppFieldValue();
            Objects.requireNonNull(SdkConstants.INSTANCE);
            Integer.parseInt(SdkConstants.SDK_LEVEL);
            // The same availability rule is applied to every smartspace key, including the ones
            // also held by the lazy fields.
            ActivityInfoUtils.updatePreferenceState(context, preference, currentSdkVersion == currentSdkVersion);
        }
    }
}
