// Stand-in: a renamed piece of androidx.fragment (FragmentTransition.configureEnteringExitingViews), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

public final class ViewTransitionHelper {
    public static ArrayList<View> findViews(FragmentTransitionImpl impl, Object transition, Fragment fragment,
            ArrayList<View> sharedElements, View nonExistentView) {
        // This stub builds the list and adds targets even when the transition is null, whereas
        // androidx returns null at once for a null transition.
        ArrayList<View> views = new ArrayList<>();
        View root = fragment.getView();
        if (root != null) {
            capture(views, root);
        }
        if (sharedElements != null) {
            views.removeAll(sharedElements);
        }
        if (!views.isEmpty()) {
            views.add(nonExistentView);
            impl.addTargets(transition, views);
        }
        return views;
    }

    static void capture(ArrayList<View> views, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup && !ViewGroupCompat.isTransitionGroup((ViewGroup) view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                capture(views, group.getChildAt(i));
            }
        } else {
            views.add(view);
        }
    }
}
