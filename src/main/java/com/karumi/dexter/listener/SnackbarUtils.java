package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.launcher3.SnackbarClickListener;
import com.android.launcher3.SnackbarManager;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Walks from the given view up through its ancestors. A CoordinatorLayout wins at once, and so
     * does the FrameLayout whose id is android.R.id.content. Otherwise the last FrameLayout seen,
     * the one closest to the root, is returned, or null if there was none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, continue up the view hierarchy.
                final ViewParent parent = view.getParent();
                // A parent that is not a View, such as the root's ViewParent, ends the walk.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback.
        return fallback;
    }

    /**
     * Builds a Snackbar by hand and queues it with the SnackbarManager singleton. It throws
     * IllegalArgumentException when no CoordinatorLayout or FrameLayout ancestor exists.
     */
    public static void show(View view, String text, int duration, String actionTitle, View.OnClickListener action, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        final ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. "
                    + "Please provide a valid view.");
        }

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TypedArray a = parent.getContext().obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // A value of -1 means the theme does not define that attribute. Both attributes must be
        // present before the material layout is chosen.
        final int snackbarStyleResId = a.getResourceId(0, -1);
        final int snackbarButtonStyleResId = a.getResourceId(1, -1);
        a.recycle();

        final boolean hasCustomStyle = snackbarStyleResId != -1 && snackbarButtonStyleResId != -1;
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                hasCustomStyle
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);
        // The content layout is passed twice, and the message and action views are then read from
        // the first child of snackbar.view.
        final Snackbar snackbar = new Snackbar(parent, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).messageView.setText(text);
        snackbar.duration = duration;

        // The action row is touched only when both the title and the listener are given. An empty
        // title hides the action and clears its listener.
        if (actionTitle != null && action != null) {
            TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).actionView;
            if (!TextUtils.isEmpty(actionTitle)) {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionTitle);
                actionView.setOnClickListener(new SnackbarClickListener(snackbar, action));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        if (callback != null) {
            // The callback list is created lazily, so it can be null until the first callback is
            // added.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(callback);
        }

        SnackbarManager manager = SnackbarManager.getInstance();
        int duration1 = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        // Every read and write of the current and next records happens under manager.lock.
        synchronized (manager.lock) {
            // When this snackbar is already showing, only its duration changes. Its pending
            // timeout is removed and scheduled again, so the new duration counts from now.
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                current.duration = duration1;

                // If this is the Snackbar currently being shown, call re-schedule it's
                // timeout
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
                return;
            } else if (manager.isNextSnackbarLocked(managerCallback)) {
                // When it is already queued as next, the duration is updated and the method falls
                // through to try showing it.
                manager.nextSnackbar.duration = duration1;
            } else {
                // Else, we need to create a new record and queue it
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration1, managerCallback);
            }

            // When the current snackbar is cancelled with the consecutive-dismiss event, the
            // queued record is shown once that dismissal finishes. Otherwise it is shown right
            // away.
            if (manager.currentSnackbar != null && manager.cancelSnackbarLocked(manager.currentSnackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                // If we currently have a Snackbar, try and cancel it and wait in line
                return;
            } else {
                // Clear out the current snackbar
                manager.currentSnackbar = null;
                // Otherwise, just show it now
                manager.showNextSnackbarLocked();
            }
        }
    }
}
