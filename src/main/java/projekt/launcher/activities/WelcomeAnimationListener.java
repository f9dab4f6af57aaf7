/*
 * Drives the intro screens from the welcome animation's lifecycle. At start it shows the icon
 * layout and hides the welcome screen. At end it reverses that and fades in the welcome screen and
 * three description lines. It then records that the first start is done and posts
 * FinishIntroRunnable. Every view is reached through IntroActivity.getBinding, so the activity's
 * binding must exist before the animation starts.
 */
package projekt.launcher.activities;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.launcher3.FinishIntroRunnable;

import projekt.launcher.App;

public final class WelcomeAnimationListener implements Animator.AnimatorListener {

    /**
     * The animation view is used here only to post the delayed work after the animation ends.
     */
    public final LottieAnimationView animationView;
    public final IntroActivity activity;

    public WelcomeAnimationListener(LottieAnimationView animationView, IntroActivity activity) {
        this.animationView = animationView;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only the icon layout is visible while the animation plays.
        RelativeLayout welcomeIcon = IntroActivity.getBinding(activity).welcomeIcon;
        welcomeIcon.setVisibility(View.VISIBLE);

        RelativeLayout welcomeScreen = IntroActivity.getBinding(activity).welcomeScreen;
        welcomeScreen.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        View welcomeIcon = IntroActivity.getBinding(activity).welcomeIcon;
        welcomeIcon.setVisibility(View.GONE);

        RelativeLayout welcomeScreen = IntroActivity.getBinding(activity).welcomeScreen;
        welcomeScreen.setVisibility(View.VISIBLE);
        // Each fade goes from alpha 0 to 1 and slows toward the end. setAnimation schedules it to
        // run when the view is next drawn, so all four fades start together.
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setInterpolator(new DecelerateInterpolator());
        animation1.setDuration(1000);
        welcomeScreen.setAnimation(animation1);

        TextView description1 = IntroActivity.getBinding(activity).description1;
        description1.setVisibility(View.VISIBLE);
        AlphaAnimation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setInterpolator(new DecelerateInterpolator());
        animation2.setDuration(1000);
        description1.setAnimation(animation2);

        TextView description2 = IntroActivity.getBinding(activity).description2;
        description2.setVisibility(View.VISIBLE);
        AlphaAnimation animation3 = new AlphaAnimation(0.0f, 1.0f);
        animation3.setInterpolator(new DecelerateInterpolator());
        // Durations of 1000, 1000, 2000 and 3000 ms make the description lines finish one after
        // another.
        animation3.setDuration(2000);
        description2.setAnimation(animation3);

        TextView description3 = IntroActivity.getBinding(activity).description3;
        description3.setVisibility(View.VISIBLE);
        AlphaAnimation animation4 = new AlphaAnimation(0.0f, 1.0f);
        animation4.setInterpolator(new DecelerateInterpolator());
        animation4.setDuration(3000);
        description3.setAnimation(animation4);

        // Marks the first start as done, then leaves the intro shortly after
        animationView.postDelayed(
            () -> {
                // apply writes the preference asynchronously, so the finishing runnable does not
                // wait on disk.
                SharedPreferences.Editor editor = App.getSharedPrefs().edit();
                editor.putBoolean("pref_first_start", false);
                editor.apply();
                // This adds 200 ms to the 2000 ms delay, so FinishIntroRunnable runs about 2.2 s
                // after the animation ends.
                activity.binding.getRoot().postDelayed(new FinishIntroRunnable(activity), 200L);
            },
            2000
        );
    }

    /**
     * Nothing happens on cancel, so a cancelled animation neither records the first start nor
     * posts FinishIntroRunnable.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
