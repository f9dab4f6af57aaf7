/*
 * Inflates the intro screen's layout and looks up its views by id once, keeping them in final
 * fields for the intro activity to use. The layout is inflated with no parent, so getRoot returns
 * a detached view that the caller must set as content or attach itself.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import projekt.launcher.R;

/** View binding of R.layout.activity_intro. */
public final class ActivityIntroBinding {
    private final View root;
    public final TextView title;
    public final LottieAnimationView animationView;
    public final RelativeLayout welcomeIcon;
    public final RelativeLayout welcomeScreen;
    public final TextView description1;
    public final TextView description2;
    public final TextView description3;

    private ActivityIntroBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // if that view is removed from the layout.
        title = root.findViewById(R.id.title);
        animationView = root.findViewById(R.id.animationView);
        welcomeIcon = root.findViewById(R.id.welcomeIcon);
        welcomeScreen = root.findViewById(R.id.welcomeScreen);
        description1 = root.findViewById(R.id.description1);
        description2 = root.findViewById(R.id.description2);
        description3 = root.findViewById(R.id.description3);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return new ActivityIntroBinding(inflater.inflate(R.layout.activity_intro, null, false));
    }

    public View getRoot() {
        return root;
    }
}
