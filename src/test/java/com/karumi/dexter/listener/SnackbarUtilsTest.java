/*
 * Shows a snackbar through SnackbarUtils on a bare AppCompatActivity and checks its text and that
 * its action button runs the listener.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Permission snackbar: Dexter's SnackbarUtils (the served class) shows the message and action. */
@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    @Test
    public void snackbarShowsTextAndAction() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup so the activity is created with a Material theme, which Snackbar views
        // need.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FrameLayout root = activity.findViewById(android.R.id.content);
        View anchor = new View(activity);
        // Snackbar needs the anchor inside a view hierarchy to find a parent to show in.
        root.addView(anchor);
        // An array so the lambda can write the flag.
        boolean[] clicked = {false};
        SnackbarUtils.show(anchor, "Storage access is needed", Snackbar.LENGTH_LONG, "Settings", v -> clicked[0] = true, null);
        // Runs posted work so the snackbar is in the hierarchy before the lookups.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Storage access is needed", text.getText().toString());
        // Clicking the action button must call the listener.
        root.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(clicked[0]);
    }
}
