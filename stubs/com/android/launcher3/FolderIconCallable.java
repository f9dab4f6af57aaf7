// Stand-in for the launcher base's folder adaptive icon maker (host program, not in this repository):
// draws the folder's icon view (found on the workspace by the folder's id) into the bitmap and makes
// the folder's adaptive icon from it; null when the folder is not shown.
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.concurrent.Callable;

public class FolderIconCallable implements Callable<FolderIconDrawable> {
    private final Launcher launcher;
    private final long id;
    private final Bitmap bitmap;
    private final Point bounds;

    public FolderIconCallable(Launcher launcher, long id, Bitmap bitmap, Point bounds) {
        this.launcher = launcher;
        this.id = id;
        this.bitmap = bitmap;
        this.bounds = bounds;
    }

    @Override
    public FolderIconDrawable call() {
        View icon = launcher.workspace.getViewForTag((info, v) -> info.id == id);
        if (icon == null) return null;
        Canvas canvas = new Canvas(bitmap);
        canvas.translate((bitmap.getWidth() - icon.getWidth()) / 2f, (bitmap.getHeight() - icon.getHeight()) / 2f);
        icon.draw(canvas);
        BitmapDrawable preview = new BitmapDrawable(launcher.getResources(), bitmap);
        preview.setBounds(0, 0, bounds.x, bounds.y);
        return new FolderIconDrawable(new ColorDrawable(0), preview, new BitmapDrawable(launcher.getResources(), bitmap));
    }
}
