/*
 * Handles a tap in the edit sheet's icon-source popup. Each tap dismisses the popup and schedules
 * the sheet to close 350 ms later, then chooses a source by row. Row 0 resets the icon through the
 * host. A row whose entry in iconPacks.first equals IconsHandler.GALLERY asks the launcher for an
 * image. Any other row opens ChooseIconActivity for that icon pack.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.android.launcher3.compat.LauncherAppsCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.ChooseIconActivity;
import projekt.launcher.views.EditBottomSheet;

public final class IconPickerClickListener implements AdapterView.OnItemClickListener {
    public final IconsHandler launcher;
    public final ListPopupWindow popup;
    public final EditBottomSheet sheet;
    public final IconEditHost callback;
    public final ItemInfo item;
    public final boolean isShortcut;
    public final ComponentName component;
    public final Pair iconPacks;

    public IconPickerClickListener(final IconsHandler launcher, final ListPopupWindow popup, final EditBottomSheet sheet, final IconEditHost callback, final ItemInfo item, final boolean isShortcut, final ComponentName component, final Pair iconPacks) {
        super();
        this.launcher = launcher;
        this.popup = popup;
        this.sheet = sheet;
        this.callback = callback;
        this.item = item;
        this.isShortcut = isShortcut;
        this.component = component;
        this.iconPacks = iconPacks;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        final IconsHandler owner = this.launcher;
        final ListPopupWindow popup = this.popup;
        final EditBottomSheet sheet = this.sheet;
        final IconEditHost callback = this.callback;
        final ItemInfo item = this.item;
        final boolean isShortcut = this.isShortcut;
        final ComponentName component = this.component;
        final Pair iconPacks = this.iconPacks;
        popup.dismiss();
        // new Handler() binds to the calling thread's looper, so the close runs on the thread that
        // delivered the click. It is posted before the branch, so every choice closes the sheet.
        new Handler().postDelayed(new CloseSheetRunnable(sheet), 350L);
        // Row 0 never reads iconPacks. Other rows index iconPacks.first by position, so that list
        // must line up with the popup rows.
        if (position == 0) {
            callback.runAction(new ResetIconAction(owner, callback, item, isShortcut));
        } else if (IconsHandler.GALLERY.equals(((List) iconPacks.first).get(position))) {
            // The last row: an image from the gallery, through the launcher's image pick.
            ProjektLauncher launcher = (ProjektLauncher) Launcher.getLauncher(sheet.getContext());
            launcher.pickImage(new IconImagePickCallback(owner, launcher, item, isShortcut));
        } else {
            // Set before startActivity so the activity can reach the item, which the intent does
            // not carry. Being weak, it does not keep the item alive.
            ChooseIconActivity.pendingItem = new WeakReference<>(item);
            Intent intent = new Intent(owner.context, ChooseIconActivity.class);
            intent.putExtra("app_package", component.getPackageName());
            intent.putExtra("app_label", item.title);
            intent.putExtra("icon_pack_package", (String) ((List) iconPacks.first).get(position));
            intent.putExtra("app_is_shortcut", isShortcut);
            intent.setFlags(268435456);
            // Row 1 also gets the package of each activity the compat list returns for the current
            // user. There is one entry per activity, so a package with several activities appears
            // more than once.
            if (position == 1) {
                final ArrayList<String> packages = new ArrayList<>();
                for (final LauncherActivityInfo activityInfo : LauncherAppsCompat.getInstance(owner.context)
                        .getActivityList(null, android.os.Process.myUserHandle())) {
                    packages.add(activityInfo.getComponentName().getPackageName());
                }
                intent.putExtra("default_apps_infos", packages);
            }
            owner.context.startActivity(intent);
        }
    }
}
