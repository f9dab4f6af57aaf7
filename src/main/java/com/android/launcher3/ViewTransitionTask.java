/*
 * When run, ties a fragment transition to one view in two optional steps. If tag is non-null, the
 * view becomes a target of that transition and the views found for it are added to enterViews. If
 * exitViews is non-null, the exit transition's targets are moved from those views to the view, and
 * the list is left holding only the view.
 */
package com.android.launcher3;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

public class ViewTransitionTask implements Runnable {
    public final Object exitTransition;
    public final ArrayList sharedElements;
    public final Object tag;
    public final FragmentTransitionImpl transition;
    public final View view;
    public final Fragment transitionHelper;
    public final ArrayList enterViews;
    public final ArrayList exitViews;

    public ViewTransitionTask(
            Object tag,
            FragmentTransitionImpl transition,
            View view,
            Fragment transitionHelper,
            ArrayList sharedElements,
            ArrayList enterViews,
            ArrayList exitViews,
            Object exitTransition
    ) {
        this.tag = tag;
        this.transition = transition;
        this.view = view;
        this.transitionHelper = transitionHelper;
        this.sharedElements = sharedElements;
        this.enterViews = enterViews;
        this.exitViews = exitViews;
        this.exitTransition = exitTransition;
    }

    @Override
    public void run() {
        // With a null tag, enterViews is left as it was.
        if (tag != null) {
            FragmentTransitionImpl transition = this.transition;
            transition.addTarget(tag, view);
            ArrayList<View> views = ViewTransitionHelper.findViews(transition, tag, transitionHelper, sharedElements, view);
            ArrayList<View> arrayList = enterViews;
            // Views are appended, so enterViews keeps anything it already held.
            arrayList.addAll(views);
        }
        if (exitViews != null) {
            Object obj = exitTransition;
            // Without an exit transition, only the list reset below happens.
            if (obj != null) {
                ArrayList<View> list = new ArrayList<>();
                list.add(view);
                // Must run before the clear below, since replaceTargets reads the old targets from
                // exitViews.
                transition.replaceTargets(obj, exitViews, list);
            }
            exitViews.clear();
            // exitViews ends with exactly one element, e.g. [a, b] becomes [view].
            exitViews.add(view);
        }
    }
}
