// Stand-in for the launcher base's system-bar controller (host program, not in this repository).
package com.android.launcher3;

import android.view.View;
import android.view.Window;

public class SystemUiController {
    private final Window mWindow;

    public SystemUiController(Window window) {
        mWindow = window;
    }

    /** Dark (true) or light (false) status bar icons. */
    public void updateUiState(int uiState, boolean isDark) {
        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** The bars' style set by one part of the launcher (which), 0 none, 1 light or 2 dark content. */
    public void setStyle(int which, int style) {
        if (style != 0) {
            updateUiState(which, style == 2);
        }
    }
}
