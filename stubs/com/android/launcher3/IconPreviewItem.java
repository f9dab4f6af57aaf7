// Stand-in for the launcher base's app item (AppInfo; host program, not in this repository): an app of
// the drawer, made from its launcher activity. Only the members the app calls.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

public class IconPreviewItem extends ItemInfoWithIcon {
    public ComponentName componentName;

    public IconPreviewItem() {
        itemType = 0;
    }

    public IconPreviewItem(Context context, LauncherActivityInfo info, UserHandle user) {
        // Unlike Launcher3's AppInfo, no runtime flags such as disabled or suspended are set from
        // the activity here.
        this();
        componentName = info.getComponentName();
        title = info.getLabel();
        this.user = user;
        intent = makeLaunchIntent(info);
    }

    public static Intent makeLaunchIntent(LauncherActivityInfo info) {
        return makeLaunchIntent(info.getComponentName());
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public ComponentName getTargetComponent() {
        return componentName != null ? componentName : super.getTargetComponent();
    }

    /** A copy of an item with its title, icon and target. */
    public IconPreviewItem(ItemInfoWithIcon info) {
        this();
        componentName = info.getTargetComponent();
        title = info.title;
        iconBitmap = info.iconBitmap;
        intent = info.intent;
        user = info.user;
        container = info.container;
    }
}
