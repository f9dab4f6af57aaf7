/*
 * Zero-argument function that builds a LayoutInflater whose resources resolve as in portrait
 * orientation. It takes the launcher activity from the existing LauncherAppState and copies that
 * activity's configuration with the orientation forced to portrait. It then wraps the activity in
 * a themed context carrying that override, so inflated layouts pick portrait resources.
 * PreferenceFragmentBase uses the shared INSTANCE lazily.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PortraitInflaterProvider extends Lambda implements Function0 {
   public static final PortraitInflaterProvider INSTANCE = new PortraitInflaterProvider();

   public PortraitInflaterProvider() {
      super(0);
   }

   public Object invoke() {
      // getInstanceNoCreate does not create the app state, so the following check throws a
      // null-pointer error if none exists yet.
      LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
      Intrinsics.checkNotNullExpressionValue(appState, "LauncherAppState.getInstanceNoCreate()");
      Activity activity = appState.launcher;
      Intrinsics.checkNotNullExpressionValue(activity, "");
      Resources resources = activity.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "c.resources");
      Configuration configuration = resources.getConfiguration();
      Configuration portraitConfiguration = new Configuration(configuration);
      // 1 is Configuration.ORIENTATION_PORTRAIT; working on a copy leaves the activity's own
      // configuration unchanged.
      portraitConfiguration.orientation = 1;
      Resources.Theme theme = activity.getTheme();
      ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, theme);
      wrapper.applyOverrideConfiguration(portraitConfiguration);
      return LayoutInflater.from(wrapper);
   }
}
