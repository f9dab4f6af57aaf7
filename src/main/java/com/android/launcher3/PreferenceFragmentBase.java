/*
 * Settings screen base that shows a live preview of a launcher widget above its preference list.
 * onCreateView inserts a preview container at the top and flattens the action bar, remembering its
 * elevation so onPause can restore it. Each onResume, and each preference change while the
 * listener is registered, calls updateWidget. updateWidget clears the container and, depending on
 * the concrete subclass, inflates the hotseat search bar or the smartspace view with a
 * portrait-forced inflater. It then hides the preview's progress bar.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.widgets.Qsb;
import projekt.launcher.fragments.layout.widgets.Smartspace;
import projekt.launcher.views.qsb.HotseatQsbWidget;
import projekt.launcher.views.smartspace.SmartspaceView;

public class PreferenceFragmentBase extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
   public SmartspaceView smartspaceView;
   public float savedElevation;
   public LinearLayout widgetContainer;
   /**
    * Built on first use, so the launcher app state must exist by the time updateWidget first needs
    * an inflater.
    */
   private final Lazy layoutInflater = LazyKt.lazy(PortraitInflaterProvider.INSTANCE);

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The cast requires the fragment to be hosted by SettingsActivity, or a ClassCastException
      // follows.
      ActionBar actionBar = ((SettingsActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         // Saved before zeroing; without an action bar savedElevation stays 0 and the preview gets
         // no elevation.
         this.savedElevation = actionBar.getElevation();
         actionBar.setElevation(0.0F);
      }

      ViewGroup parent = (ViewGroup)super.onCreateView(inflater, container, savedInstanceState);
      View layout = inflater.inflate(R.layout.widget_preview_container, parent, false);
      View findViewById = layout.findViewById(R.id.widget_preview_container);
      Intrinsics.checkNotNullExpressionValue(findViewById, "layout.findViewById(R.id.widget_preview_container)");
      this.widgetContainer = (LinearLayout)findViewById;
      Intrinsics.checkNotNullExpressionValue(layout, "layout");
      // The preview takes over the action bar's former elevation, so the shadow moves from the bar
      // to the preview.
      layout.setElevation(this.savedElevation);
      // Index 0 puts the preview above the preference list inside the view the superclass created.
      parent.addView(layout, 0);
      return (View)parent;
   }

   /**
    * Requires onCreateView to have run first; otherwise widgetContainer is null and Kotlin's
    * uninitialized-property exception is thrown.
    */
   public final void updateWidget() {
      LinearLayout container = this.widgetContainer;
      if (container == null) {
         Intrinsics.throwUninitializedPropertyAccessException("widgetContainer");
         throw null;
      } else {
         container.removeAllViews();
         // The preview is chosen by subclass type: Qsb gets the hotseat search bar, Smartspace the
         // workspace smartspace, and any other type leaves the container empty.
         if (this instanceof Qsb) {
            LayoutInflater inflater = (LayoutInflater)this.layoutInflater.getValue();
            ViewGroup parent = this.widgetContainer;
            if (parent == null) {
               Intrinsics.throwUninitializedPropertyAccessException("widgetContainer");
               throw null;
            }

            View rootView = inflater.inflate(R.layout.search_container_hotseat, parent, false);
            parent.addView(rootView);
            Objects.requireNonNull(rootView, "rootView");
            HotseatQsbWidget widget = (HotseatQsbWidget)rootView;
            widget.applyStyle();
            widget.fixedMargin = true;
            Intrinsics.checkNotNullExpressionValue(widget, "root");
            // Clicks are disabled so the preview does not respond to touches like a real search
            // bar.
            widget.setClickable(false);
         } else if (this instanceof Smartspace) {
            LayoutInflater inflater = (LayoutInflater)this.layoutInflater.getValue();
            ViewGroup parent = this.widgetContainer;
            if (parent == null) {
               Intrinsics.throwUninitializedPropertyAccessException("widgetContainer");
               throw null;
            }

            View rootView = inflater.inflate(R.layout.search_container_workspace, parent, false);
            parent.addView(rootView);
            // The inflated layout must contain dummyBubbleTextView; without it an exception naming
            // that resource is thrown after the view has already been added.
            if (rootView.findViewById(R.id.dummyBubbleTextView) == null) {
               String resourceName = rootView.getResources().getResourceName(R.id.dummyBubbleTextView);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            SmartspaceView smartspace = (SmartspaceView)rootView;
            // Kept so onPause can unregister its time receiver.
            this.smartspaceView = smartspace;
            Intrinsics.checkNotNull(smartspace);
            smartspace.refresh();
            smartspace.setClockVisibility(true);
         }

         // Runs whether or not a preview was added; getView is null until the fragment's view
         // exists.
         View fragmentView = this.getView();
         if (fragmentView != null) {
            View previewRoot = fragmentView.findViewById(R.id.widget_preview_container_root);
            if (previewRoot != null) {
               View progressBar = previewRoot.findViewById(R.id.progress_bar);
               if (progressBar != null) {
                  progressBar.setVisibility(View.GONE);
               }
            }
         }

      }
   }

   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
   }

   public void onResume() {
      super.onResume();
      // Listening starts here and stops in onPause, so preference changes rebuild the preview only
      // while the screen is resumed.
      App.getStore().registerPreferenceListener(this);
      this.updateWidget();
   }

   public void onPause() {
      ActionBar actionBar = ((SettingsActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         // Puts back the elevation saved in onCreateView, which had been zeroed while this screen
         // was shown.
         actionBar.setElevation(this.savedElevation);
      }

      super.onPause();
      SmartspaceView smartspace = this.smartspaceView;
      if (smartspace != null) {
         smartspace.unregisterTimeReceiver();
      }

      // Removes this listener from the store's SharedPreferences.
      App.getStore().prefs.unregisterOnSharedPreferenceChangeListener(this);
   }

   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Clearing the preferences reports a null key (API 30 and later).
      if (key == null) return;
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      Intrinsics.checkNotNullParameter(key, "key");
      // Any non-null key, whether it concerns the preview or not, rebuilds the whole preview.
      this.updateWidget();
   }
}
