/*
 * Runnable that renames each listed view's transition name through a reverse lookup in a name map,
 * turning a mapped-to value back into its key.
 */
package com.android.launcher3;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class TransitionNameRestorer implements Runnable {

    public final ArrayList<View> views;
    public final Map<String, String> transitionNames;

    public TransitionNameRestorer(
            FragmentTransitionImpl context,
            ArrayList<View> targetViews,
            Map<String, String> viewTransitionNames) {
        this.views = targetViews;
        this.transitionNames = viewTransitionNames;
    }

    @Override
    public void run() {
        // The size is read once, so views added to the list during the run are not visited; views
        // with no transition name are left alone.
        for (int i = 0, count = views.size(); i < count; i++) {
            View v = views.get(i);
            WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewSupport.viewAnimators;
            String transitionName = v.getTransitionName();
            if (transitionName != null) {
                // Replace the name with the key it is mapped from, or clear it when none matches.
                String newName = null;
                // Scans entries in the map's iteration order and keeps the first key whose value
                // matches, e.g. with {a=b}, a view named b becomes a and one named c becomes null.
                for (String key : transitionNames.keySet()) {
                    String value = transitionNames.get(key);
                    if (transitionName.equals(value)) {
                        newName = key;
                        break;
                    }
                }
                v.setTransitionName(newName);
            }
        }
    }
}
