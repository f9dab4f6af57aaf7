/*
 * Wraps an inflated toolbar layout and looks up its two child views once, in the constructor. Both
 * inflate overloads end in the three-argument one. The one-argument form inflates with no parent
 * and does not attach.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import projekt.launcher.R;

/** View binding of layout/profile_toolbar: the back button and title of the backup screens' bar. */
public final class ProfileToolbarBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView title;

    private ProfileToolbarBinding(RelativeLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
    }

    public static ProfileToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root to be a RelativeLayout. With attachToParent true,
        // inflate returns the parent instead, so the parent itself must then be a RelativeLayout.
        return new ProfileToolbarBinding((RelativeLayout) inflater.inflate(R.layout.profile_toolbar, parent, attachToParent));
    }
}
