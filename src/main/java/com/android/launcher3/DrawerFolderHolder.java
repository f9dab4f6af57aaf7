/*
 * Holds a drawer folder's info, rejected if null at construction, together with a mutable
 * FolderIcon that starts out null.
 */
package com.android.launcher3;

import com.android.launcher3.folder.FolderIcon;

import projekt.launcher.providers.DrawerFolderInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerFolderHolder {
    public FolderIcon folderIcon;
    public final DrawerFolderInfo info;

    public DrawerFolderHolder(DrawerFolderInfo drawerFolderInfo) {
        Intrinsics.checkNotNullParameter(drawerFolderInfo, "info");
        this.info = drawerFolderInfo;
    }
}
