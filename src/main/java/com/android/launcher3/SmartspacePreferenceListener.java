/*
 * Refreshes a SmartspaceView when one of three preferences changes. The two color keys reinflate
 * its content, and the font key reapplies the typeface to its title, subtitle, weather and clock
 * views. A null key, or any other key, is ignored.
 */
package com.android.launcher3;

import android.content.SharedPreferences;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class SmartspacePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SmartspaceView view;

    public SmartspacePreferenceListener(SmartspaceView smartspaceView) {
        this.view = smartspaceView;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (str != null) {
            // Switches on the key's hash first, then confirms with equals, since a different
            // string can share a hash. A mismatch returns without touching the view.
            switch (str.hashCode()) {
                case -2061362762:
                    if (str.equals("pref_smartspace_color_toggle")) {
                        // Breaking out of the switch, instead of returning, leads to the
                        // reinflateContent call below, which both color keys share.
                        break;
                    } else {
                        return;
                    }
                case -1867762659:
                    if (str.equals("pref_smartspace_color")) {
                        break;
                    } else {
                        return;
                    }
                case -1024337495:
                    if (str.equals("smartspace_font_id")) {
                        SmartspaceView smartspaceView = this.view;
                        smartspaceView.applyTypeface(smartspaceView.titleText, smartspaceView.subtitleText,
                                smartspaceView.titleWeatherText, smartspaceView.subtitleWeatherText,
                                smartspaceView.clockView);
                        return;
                    }
                    return;
                default:
                    return;
            }
            SmartspaceView smartspaceView2 = this.view;
            int i2 = SmartspaceView.DEFAULT_INDEX;
            smartspaceView2.reinflateContent();
        }
    }
}
