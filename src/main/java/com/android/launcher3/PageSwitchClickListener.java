/*
 * Click handler that scrolls the app drawer's view pager to a fixed page index. It finds the
 * launcher through the app state and snaps to the page with 750 as the duration, false as the flag
 * and no callback.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;

import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;

import java.util.List;

import projekt.launcher.providers.DrawerFolderInfo;

public final class PageSwitchClickListener implements View.OnClickListener
{
    public final Context context;
    public final int pageIndex;
    
    /**
     * pageIndex is passed unchanged to snapToPage, so it must be a valid page of the drawer's view
     * pager.
     */
    public PageSwitchClickListener(final Context context, final int pageIndex) {
        this.context = context;
        this.pageIndex = pageIndex;
    }
    
    @Override
    public final void onClick(final View view) {
        final Context context = this.context;
        final int pageIndex = this.pageIndex;
        final List<DrawerFolderInfo> drawerFolders = PersonalWorkSlidingTabStrip.drawerFolders;
        // The launcher held by the app state is preferred; the captured context is only used when
        // that launcher is null.
        final Launcher launcher = LauncherAppState.getInstanceNoCreate().launcher;
        (launcher == null ? Launcher.getLauncher(context) : launcher).appsView.viewPager
                .snapToPage(pageIndex, 750, false, null);
    }
}
