/*
 * Preference listener that refreshes a tab strip's typeface when one of two font-related keys
 * changes; every other key, and a null key, is ignored.
 */
package com.android.launcher3;

import android.content.SharedPreferences;

import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;

public final class TabStripPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final PersonalWorkSlidingTabStrip tabStrip;

   public TabStripPreferenceListener(PersonalWorkSlidingTabStrip tabStrip) {
      this.tabStrip = tabStrip;
   }

   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Clearing the preferences reports a null key (API 30 and later).
      if (key == null) return;
      PersonalWorkSlidingTabStrip strip = this.tabStrip;
      // Matching keys fall through to the break and reach updateTypeface; any other key returns
      // early.
      switch(key) {
      case "primary_font_id":
      case "pref_text_style":
         break;
      default:
         return;
      }

      strip.updateTypeface();
   }
}
