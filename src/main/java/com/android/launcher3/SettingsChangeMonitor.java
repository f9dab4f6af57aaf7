package com.android.launcher3;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Monitor with the ability to detect changes to system settings
 */
public final class SettingsChangeMonitor {

   /** {@link ContentObserver} dispatching updates. */
   public final ChangeObserver observer;
   /** Context monitoring changes. */
   public final Context context;

   /**
    * Create a {@link SettingsChangeMonitor} for changes within the current {@code context}.
    */
   public SettingsChangeMonitor(final Context context, final OnChangeListener listener) {
      super();
      // input validation
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      // initialization
      this.context = context;
      // ChangeObserver is an inner class so that onChange can read this monitor's context.
      this.observer = this.new ChangeObserver(listener);
   }

   /**
    * A {@link ContentObserver} which dispatches to an {@link OnChangeListener}.
    */
   public final class ChangeObserver extends ContentObserver {

      /** Update listener. */
      public final OnChangeListener listener;

      /**
       * Create a {@link ChangeObserver} which dispatches to a {@code listener}.
       */
      public ChangeObserver(final OnChangeListener listener) {
         // Binding to the main looper's Handler makes onChange, and so the listener, run on the
         // main thread.
         super(new Handler(Looper.getMainLooper()));
         // input validation
         Intrinsics.checkNotNullParameter(listener, "listener");
         // initialization
         this.listener = listener;
      }

      /** {@inheritDoc} */
      @Override
      public boolean deliverSelfNotifications() {
         // Returning true asks for changes made by this same process to be delivered as well.
         return true;
      }

      /** {@inheritDoc} */
      @Override
      public void onChange(boolean selfChange) {
         super.onChange(selfChange);
         // The listener gets the night-mode state read again on each change, not the selfChange
         // flag.
         final boolean enabled = ThemeUtils.isNightModeActive(context);
         listener.onChanged(enabled);
      }
   }

   /**
    * Callback for setting changes.
    */
   public interface OnChangeListener {

      /** Notify this {@link OnChangeListener} that the night mode setting has been changed. */
      void onChanged(final boolean enabled);
   }
}
