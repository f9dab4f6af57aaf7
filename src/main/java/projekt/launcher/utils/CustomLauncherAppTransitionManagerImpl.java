/*
 * Changes the animation used when returning from an app to the home screen. If the workspace still
 * shows the icon the app was launched from, that icon is not a folder, and the option read at
 * construction is on, it builds an animator set aimed at that icon. Otherwise it falls back to the
 * parent animation.
 */
package projekt.launcher.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.RemoteAnimationTargetCompat;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppTransitionManagerImpl;
import com.android.launcher3.TagMatcher;
import com.android.launcher3.Workspace;
import com.android.launcher3.folder.FolderIcon;

import projekt.launcher.App;

public class CustomLauncherAppTransitionManagerImpl extends LauncherAppTransitionManagerImpl {
    
    public final Launcher launcher;
    
    public final boolean animateReturnToHome;
    
    public CustomLauncherAppTransitionManagerImpl(Context context) {
        super(context);
        this.launcher = Launcher.getLauncher(context);
        // Read once in the constructor, so a changed preference applies only to new instances; it
        // defaults to true.
        this.animateReturnToHome = App.getStore().prefs.getBoolean("pref_animate_return_to_home", true);
    }
    
    // Animates back into the workspace icon the app was opened from, if it is still there
    @Override
    public Animator createAnimator(RemoteAnimationTargetCompat[] targets) {
        if (this.sourceView != null) {
            Workspace workspace = this.launcher.workspace;
            View view = workspace.getViewForTag(new TagMatcher(workspace, this.sourceView.getTag()));
            // Cleared right after the lookup, so each recorded source view drives at most one
            // animation.
            this.sourceView = null;
            boolean be = !(view instanceof FolderIcon);
            // All four conditions must hold; a folder icon or a view that is no longer found falls
            // through to the default animation.
            if (this.launcher.isForceInvisible() && this.animateReturnToHome && (view != null) && be) {
                AnimatorSet as = new AnimatorSet();
                Rect ar = this.getIconRect(targets);
                this.addAnimations(as, (View) view, ar, true);
                as.play(this.createLauncherAnimator((View) view, targets, ar, true));
                return as;
            }
        }
        
        return super.createAnimator(targets);
    }
}
