// Stand-in for the launcher base's home-screen modes (host program, not in this repository): the
// mode its edit mode holds the desktop in. Only the values the app reads.
package com.android.launcher3;

public enum LauncherMode {
    /** Edit mode entered for the icon-pack picker (Workspace.iconPackMode). */
    ICON_PACK_PICKER
}
