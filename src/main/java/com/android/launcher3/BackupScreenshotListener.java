/*
 * Captures a one-time screenshot of the launcher root view for the backup screen once layout has
 * run. On the first global layout it unregisters itself, hides the launcher UI, draws the root
 * view into a new ARGB bitmap kept on the activity, and shows that bitmap in the binding's preview
 * image. It then restores the UI and sets the given preview view to transparent.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import projekt.launcher.activities.backupreset.BackupActivity;
import projekt.launcher.views.OffsetImageView;

public final class BackupScreenshotListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BackupActivity activity;
    public final LauncherRootView rootView;
    public final Launcher loadingController;
    public final OffsetImageView previewImage;

    public BackupScreenshotListener(BackupActivity activity, LauncherRootView rootView,
            Launcher loadingController, OffsetImageView previewImage) {
        this.activity = activity;
        this.rootView = rootView;
        this.loadingController = loadingController;
        this.previewImage = previewImage;
    }

    @Override
    public void onGlobalLayout() {
        FrameLayout frameLayout = rootView;
        // Unregistering first means later layout passes do not capture the screen again.
        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        loadingController.setUiHidden(true);

        // Sized from the laid-out root view; a zero width or height makes createBitmap throw.
        activity.previewBitmap = Bitmap.createBitmap(
                rootView.getWidth(),
                rootView.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Bitmap bitmap = activity.previewBitmap;
        Canvas c = new Canvas(bitmap);

        rootView.draw(c);

        activity.getBinding().previewImage.setImageBitmap(activity.previewBitmap);

        loadingController.setUiHidden(false);

        previewImage.setImageResource(android.R.color.transparent);
    }
}
