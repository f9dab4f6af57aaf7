// Stand-in: the launcher base's app transition manager (host program, not in this repository); the
// app's manager is named by R.string.app_transition_manager_class. Only the members the app calls.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import projekt.launcher.R;

public class LauncherAppTransitionManagerImpl {
    public final Launcher launcher;
    /** The view an app was opened from. */
    public View sourceView;

    public LauncherAppTransitionManagerImpl(Context context) {
        launcher = Launcher.getLauncher(context);
    }

    public static LauncherAppTransitionManagerImpl newInstance(Context context) {
        return ResourceBasedOverride.getObject(LauncherAppTransitionManagerImpl.class, context,
                R.string.app_transition_manager_class);
    }

    /** An app is opened from v. */
    public void getActivityLaunchOptions(View v) {
        // Only the view is recorded here and nothing is returned, unlike the base, which builds
        // ActivityOptions for a remote launch animation.
        sourceView = v;
    }

    /** An app's window closes over the home screen: the workspace fades back in. */
    public Animator createAnimator(RemoteAnimationTargetCompat[] targets) {
        return createLauncherAnimator(launcher.workspace, targets, getIconRect(targets), false);
    }

    /** The bounds of the closing window. */
    public Rect getIconRect(RemoteAnimationTargetCompat[] targets) {
        Rect rect = new Rect();
        if (targets.length > 0) {
            rect.set(targets[0].sourceContainerBounds);
        }
        return rect;
    }

    /** The view grows from the window's size back to its own. */
    public void addAnimations(AnimatorSet set, View v, Rect windowRect, boolean closing) {
        float scale = v.getWidth() > 0 ? (float) windowRect.width() / v.getWidth() : 1f;
        set.play(ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 1f)));
    }

    /** The view fades back in. */
    public Animator createLauncherAnimator(View v, RemoteAnimationTargetCompat[] targets, Rect windowRect, boolean closing) {
        // The targets, bounds and closing flag are ignored here; only a fade in is made, and
        // addAnimations is never called.
        return ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
    }
}
