/*
 * Turns an image picked from the gallery into a custom icon for a launcher item. The picked
 * content URI is decoded to a bitmap and wrapped in a drawable built on the icons handler's
 * context resources. That drawable is passed to the handler together with the item and the replace
 * flag. Decode failures are logged and shown as a short toast instead of propagating.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.Objects;

import projekt.launcher.ProjektLauncher;

public final class IconImagePickCallback implements ProjektLauncher.ImagePickCallback {
    public final LauncherBaseActivity activity;
    public final IconsHandler iconsHandler;
    public final ItemInfo info;
    public final boolean replaceIcon;

    public IconImagePickCallback(IconsHandler iconsHandler, LauncherBaseActivity activity, ItemInfo info, boolean replaceIcon) {
        this.iconsHandler = iconsHandler;
        this.activity = activity;
        this.info = info;
        this.replaceIcon = replaceIcon;
    }

    @Override
    public final void onImagePicked(Intent data) {
        IconsHandler iconCache2 = this.iconsHandler;
        Activity activity = this.activity;
        ItemInfo itemInfo = this.info;
        boolean z = this.replaceIcon;
        Objects.requireNonNull(iconCache2);
        Uri imageUri = data.getData();
        // Both names stay empty for a gallery image, and setIcon receives them as they are.
        String customPackage = "";
        String customClass = "";

        try {
            // getBitmap reads the whole image through the content resolver and throws IOException
            // when the URI cannot be opened or decoded.
            Bitmap image = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
            Resources resources = iconCache2.context.getResources();
            Drawable drawable = new BitmapDrawable(resources, image);
            iconCache2.setIcon(drawable, itemInfo, z, customPackage, customClass);
        } catch (IOException e) {
            Log.e("IconsHandler", "failed to load image from gallery ", e);
            Toast.makeText(iconCache2.context, "Failed to load image from gallery", Toast.LENGTH_SHORT).show();
        }
    }
}
