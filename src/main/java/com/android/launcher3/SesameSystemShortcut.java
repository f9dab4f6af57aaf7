/*
 * Supplies the Sesame entry of an item's long-press shortcut menu. The constructor hands the
 * Sesame icon and label to SystemShortcut. getOnClickListener decides per item whether the entry
 * gets an action: it builds a Sesame app-config intent for the item's target package and wraps it,
 * with the launcher and item, in a SesameClickListener. A null result is how the method reports
 * that no action applies.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.android.launcher3.popup.SystemShortcut;

import kotlin.jvm.internal.Intrinsics;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

import projekt.launcher.App;
import projekt.launcher.R;

public final class SesameSystemShortcut extends SystemShortcut {
    public SesameSystemShortcut() {
        super(R.drawable.ic_sesame_shortcut, R.string.sesame_shortcut);
    }

    @Override
    public View.OnClickListener getOnClickListener(final Launcher activity, final ItemInfo itemInfo) {
        // The cast requires activity to be a Launcher; any other type throws ClassCastException.
        final Launcher launcher = (Launcher) activity;
        // Kotlin-style parameter checks: a null launcher or itemInfo throws here, before any
        // listener is built.
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");

        // Stays null unless every check below passes.
        View.OnClickListener clickListener = null;

        // Returns null for app shortcuts, items without a target component, when Sesame is
        // unavailable, or when no config intent is created.
        if (!(itemInfo instanceof AppShortcutInfo)) {
            final ComponentName component = itemInfo.getTargetComponent();
            if (component != null) {
                Intrinsics.checkNotNullExpressionValue(component,
                        "itemInfo.targetComponent ?: return null");

                // Requires both launcher support and the Sesame helper to be enabled.
                final boolean sesameAvailable = launcher.supportsSesame() &&
                        App.Companion.getSesameHelper().isEnabled();

                if (sesameAvailable) {
                    // Only the target component's package name is used, so every activity of one
                    // app gets the same config intent.
                    final Intent launchIntent = SesameFrontend
                            .createAppConfigIntent(component.getPackageName());

                    if (launchIntent != null) {
                        Intrinsics.checkNotNullExpressionValue(launchIntent,
                                "SesameFrontend.createApp…ckageName) ?: return null");
                        clickListener = new SesameClickListener(launchIntent, launcher, itemInfo);
                    }
                }
            }
        }

        return clickListener;
    }
}
