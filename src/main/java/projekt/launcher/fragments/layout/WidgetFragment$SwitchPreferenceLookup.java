/*
 * Looks up one of five switch preferences from a WidgetFragment, chosen by an index fixed at
 * construction. Index 0 is the workspace search bar, 1 the dock search bar, 2 the drawer search
 * bar, 3 the desktop smartspace and 4 the smartspace in the dock. WidgetFragment hands each
 * instance to LazyKt.lazy, so invoke runs at most once per field and the preference is cached
 * afterwards. Every lookup relies on the preferences XML being inflated first.
 */
package projekt.launcher.fragments.layout;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class WidgetFragment$SwitchPreferenceLookup extends Lambda implements Function0 {
    public final int index;
    public final Object fragment;

    public WidgetFragment$SwitchPreferenceLookup(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                final Preference preference = ((WidgetFragment)this.fragment).findPreference("pref_show_workspace_search_bar");
                // After the null check, the cast throws a ClassCastException if the XML declares
                // this key as a non-switch preference.
                Intrinsics.checkNotNull(preference);
                return (SwitchPreference)preference;
            }
            case 1: {
                final Preference preference2 = ((WidgetFragment)this.fragment).findPreference("pref_show_dock_search_bar");
                Intrinsics.checkNotNull(preference2);
                return (SwitchPreference)preference2;
            }
            case 2: {
                final Preference preference3 = ((WidgetFragment)this.fragment).findPreference("pref_show_drawer_search_bar");
                Intrinsics.checkNotNull(preference3);
                return (SwitchPreference)preference3;
            }
            case 3: {
                final Preference preference4 = ((WidgetFragment)this.fragment).findPreference("pref_smartspace");
                Intrinsics.checkNotNull(preference4);
                return (SwitchPreference)preference4;
            }
            case 4: {
                final Preference preference5 = ((WidgetFragment)this.fragment).findPreference("pref_show_smartspace_in_dock");
                Intrinsics.checkNotNull(preference5);
                return (SwitchPreference)preference5;
            }
            default: {
                // Any other index throws a NullPointerException.
                throw null;
            }
        }
    }
}
