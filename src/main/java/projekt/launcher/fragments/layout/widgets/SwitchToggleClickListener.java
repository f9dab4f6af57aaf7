/*
 * Click listener that keeps two switch preferences opposite by setting one from the other's
 * current state.
 */
package projekt.launcher.fragments.layout.widgets;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

/**
 * On click, sets the target switch to the opposite of the source switch.
 */
public final class SwitchToggleClickListener implements Preference.OnPreferenceClickListener {
   /**
    * Stored as Object and cast on every click, so both target and source must be SwitchPreference
    * instances or the click throws ClassCastException.
    */
   public final Object target;
   public final int index;

   public SwitchToggleClickListener(int i, Object obj, Object obj2) {
      this.index = i;
      this.target = obj;
      this.source = obj2;
   }

   public final Object source;

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      // Indexes 0 and 1 do the same work, while any other index throws NullPointerException. Each
      // click returns true to mark it handled.
      if (this.index != 0) {
         if (this.index != 1) {
            throw null;
         }
         SwitchPreference switchPreference = (SwitchPreference) this.target;
         switchPreference.setChecked(!((SwitchPreference) this.source).isChecked());
         return true;
      }
      SwitchPreference switchPreference2 = (SwitchPreference) this.target;
      switchPreference2.setChecked(!((SwitchPreference) this.source).isChecked());
      return true;
   }
}
