/*
 * Supplies one of two Google preferences from a WidgetFragment, picked by an index fixed at
 * construction: 0 gives "google_qsb" and 1 gives "google_smartspace". WidgetFragment wraps each
 * instance in LazyKt.lazy, so the lookup runs once, on first read, and the result is cached.
 */
package projekt.launcher.fragments.layout;

import androidx.preference.Preference;

import com.android.launcher3.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class WidgetFragment$GoogleSearchPreferenceLookup extends Lambda implements Function0 {
    public final int index;
    public final Object fragment;

    public WidgetFragment$GoogleSearchPreferenceLookup(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                final Preference preference = ((WidgetFragment)this.fragment).findPreference("google_qsb");
                // Throws if the key is not in the inflated hierarchy, so the lazy holder must not
                // be read before the preferences XML is added.
                Intrinsics.checkNotNull(preference);
                return preference;
            }
            case 1: {
                final Preference preference2 = ((WidgetFragment)this.fragment).findPreference("google_smartspace");
                Intrinsics.checkNotNull(preference2);
                return preference2;
            }
            default: {
                // Any other index throws a NullPointerException.
                throw null;
            }
        }
    }
}
