/*
 * Click handler that records a widgets-opened event for the launcher, then starts SettingsActivity
 * from the clicked view's context with an extra set.
 */
package com.android.launcher3;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.activities.SettingsActivity;

public final class WidgetsSettingsClickListener implements View.OnClickListener
{
    public final LauncherHost launcher;

    public WidgetsSettingsClickListener(LauncherHost launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view)
    {
        // Throws on a null view before anything is tracked or launched.
        Intrinsics.checkNotNullParameter(view, "view");
        WidgetTracker.trackWidgetsOpened(launcher);
        Intent intent = new Intent(view.getContext(), SettingsActivity.class);
        intent.addFlags(270532608);
        intent.putExtra("launch_widgets_fragment", true);
        view.getContext().startActivity(intent);
    }
}
