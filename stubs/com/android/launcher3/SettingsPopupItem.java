// Stand-in: the launcher base's "settings" popup item (host program, not in this repository): it
// opens the home settings.
package com.android.launcher3;

import android.content.Intent;
import android.view.View;

import projekt.launcher.R;

public class SettingsPopupItem extends PopupItem {
    public SettingsPopupItem() {
        super(R.string.search_popup_settings);
    }

    @Override
    public View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
        return v -> launcher.startActivitySafely(v,
                new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(launcher.getPackageName()), itemInfo);
    }
}
