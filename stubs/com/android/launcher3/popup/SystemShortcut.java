// Stand-in: the launcher base's system shortcuts of an app's long-press menu (host program, not in
// this repository). The app's are its edit sheet and its app-info sheet.
package com.android.launcher3.popup;

import android.view.View;
import android.widget.PopupMenu;

import com.android.launcher3.AppInfoClickListener;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.PopupItem;

import projekt.launcher.R;
import projekt.launcher.views.EditBottomSheet;

public abstract class SystemShortcut extends PopupItem {
    protected SystemShortcut(int labelRes) {
        super(labelRes);
    }

    /** The icon shown beside the label (0: none). */
    public int iconRes;

    protected SystemShortcut(int iconRes, int labelRes) {
        super(labelRes);
        this.iconRes = iconRes;
    }

    public static final class Edit extends SystemShortcut {
        public Edit() {
            super(R.string.item_edit);
        }

        @Override
        public View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
            return v -> {
                EditBottomSheet sheet = (EditBottomSheet) launcher.getLayoutInflater()
                        .inflate(R.layout.edit_bottom_sheet, launcher.dragLayer, false);
                sheet.populateAndShow(itemInfo);
            };
        }
    }

    public static final class AppInfo extends SystemShortcut {
        public AppInfo() {
            super(R.string.item_app_info);
        }

        @Override
        public View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
            return new AppInfoClickListener(launcher, itemInfo);
        }
    }

    /** The long-press menu of an app's icon. */
    public static PopupMenu showForItem(Launcher launcher, View icon, ItemInfo info) {
        // The stub shows a plain PopupMenu with only Edit and App info. Launcher3's own long-press
        // popup is an arrow container that also lists the app's shortcuts and notifications.
        SystemShortcut[] shortcuts = {new Edit(), new AppInfo()};
        PopupMenu menu = new PopupMenu(launcher, icon);
        for (int i = 0; i < shortcuts.length; i++) {
            menu.getMenu().add(0, i, i, shortcuts[i].labelRes);
        }
        menu.setOnMenuItemClickListener(item -> {
            shortcuts[item.getItemId()].getOnClickListener(launcher, info).onClick(icon);
            return true;
        });
        menu.show();
        return menu;
    }
}
