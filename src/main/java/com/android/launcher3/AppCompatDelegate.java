/*
 * An abstract delegate declares the lifecycle, content-view, menu, title and night-mode hooks that
 * a concrete delegate implements, and keeps one registry of live delegates shared across all
 * instances. The registry holds only weak references, so a delegate that is no longer used
 * elsewhere can be collected without being removed first. setDefaultNightMode checks and stores
 * the global mode, then asks every delegate still reachable to reapply day/night.
 * removeActiveDelegate drops a delegate and purges cleared references. Both static methods
 * synchronize on delegatesLock, so any other code that iterates or changes activeDelegates needs
 * the same lock to avoid concurrent modification.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {
    public static final ArraySet<WeakReference<AppCompatDelegate>> activeDelegates = new ArraySet<>();
    public static final Object delegatesLock = new Object();
    /**
     * Starts at -100, a value setDefaultNightMode never accepts, so the first valid call always
     * counts as a change and notifies delegates.
     */
    public static int defaultNightMode = -100;

    public abstract boolean applyDayNight();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public void onPostResume(int value) {
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public Context attachBaseContext(Context context) {
        return context;
    }

    public abstract <T extends View> T findViewById(int id);

    public abstract ActionBar getSupportActionBar();

    public abstract MenuInflater getMenuInflater();

    public int getLocalNightMode(){
        // Returns the same -100 starting value that defaultNightMode uses before any mode is set.
        return -100;
    }

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostStart();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setContentView(View view);

    public static void setDefaultNightMode(int mode) {
        // Only the known night modes (-1 to 3) are accepted
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            // An invalid mode only logs: the stored default and all delegates stay as they were.
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            return;
        }

        // Setting the current mode again does nothing; for example, calling with 2 twice notifies
        // delegates only on the first call.
        if (defaultNightMode != mode) {
            // The field is written before the delegates are visited, so each applyDayNight call
            // can read the new mode.
            defaultNightMode = mode;
            Object lock = delegatesLock;
            synchronized (lock) {
                Iterator iterator = activeDelegates.iterator();

                while(iterator.hasNext()) {
                    // get() returns null once a delegate has been collected; such entries are
                    // skipped here and left for removeActiveDelegate to purge.
                    AppCompatDelegate delegate = ((WeakReference<AppCompatDelegate>)iterator.next()).get();
                    if (delegate != null) {
                        delegate.applyDayNight();
                    }
                }

            }
        }
    }

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setLocalNightMode(int mode);

    public abstract void setTitle(CharSequence title);

    public static void removeActiveDelegate(AppCompatDelegate delegate) {
        Object lock = delegatesLock;
        synchronized (lock) {
            Iterator<WeakReference<AppCompatDelegate>> iterator = activeDelegates.iterator();

            // Drops the given delegate as well as any cleared references
            while (iterator.hasNext()) {
                AppCompatDelegate other = iterator.next().get();
                // Matching is by identity, so only this exact instance is removed.
                if (other == delegate || other == null) {
                    iterator.remove();
                }
            }
        }
    }


    public abstract boolean requestWindowFeature(int featureId);

    public abstract void onDestroyView();
}
