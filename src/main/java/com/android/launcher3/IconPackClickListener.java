/*
 * Handles a pick in the icon-pack dialog. The package at the clicked index is marked selected in
 * the adapter, then saved and loaded through IconsHandler.loadIcons, which ends by asking the
 * model loader to reload. The fragment's summary is updated and the dialog is closed.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.DialogInterface;

import projekt.launcher.fragments.theming.IconographyFragment;

/** A pick in the icon-pack list: the pack ("" for the apps' own icons) is applied and its icons loaded. */
public final class IconPackClickListener implements DialogInterface.OnClickListener {
    public final IconographyFragment fragment;
    public final IconographyFragment.IconPackAdapter adapter;

    public IconPackClickListener(IconographyFragment fragment, IconographyFragment.IconPackAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = (String) adapter.getItem(which);
        Context context = fragment.requireContext();
        LauncherAppState app = LauncherAppState.getInstance(context);
        adapter.setSelectedPackage(packageName);
        // Forced, so the pack loads even when totalRef changed in between; the reload callback
        // runs only after loading.
        IconsHandler.loadIcons(context, packageName, () -> app.modelLoader.forceReload(-1), true);
        fragment.updateIconPackSummary();
        dialog.dismiss();
    }
}
