/*
 * Shows a full-screen welcome screen with a title built from the app name, and plays a Lottie
 * animation at 1.2x speed. A WelcomeAnimationListener gets the animation view and this activity,
 * and reads the views through the public binding. So the binding must be inflated and set as
 * content before playAnimation runs. Back presses are ignored.
 */
package projekt.launcher.activities;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.launcher3.ActivityIntroBinding;
import com.android.launcher3.LauncherBaseActivity;

import java.util.Arrays;

import projekt.launcher.R;

public final class IntroActivity extends LauncherBaseActivity {

    public ActivityIntroBinding binding;

    /**
     * Returns the field as it is, so it is null until onCreate has inflated the layout.
     */
    public static final ActivityIntroBinding getBinding(IntroActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flags are ORed onto the current ones, so earlier flags are kept while the status and
        // navigation bars are hidden.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);

        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String format = getString(R.string.intro_slide_title);
        Object[] args = new Object[]{getString(R.string.app_name)};
        // The one-element array is passed as varargs, so the first format specifier in
        // intro_slide_title receives the app name.
        String title = String.format(format, Arrays.copyOf(args, args.length));

        binding.title.setText(title);
        LottieAnimationView animationView = binding.animationView;
        animationView.setAnimation(R.raw.welcome_icon);
        animationView.setSpeed(1.2f);
        // The listener is attached before playAnimation so that it sees the start callback.
        animationView.addAnimatorListener(new WelcomeAnimationListener(animationView, this));
        animationView.playAnimation();
    }

    // OnBackPressed does nothing while the intro is visible
    @Override
    public void onBackPressed() {
    }
}
