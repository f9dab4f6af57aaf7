package projekt.launcher.activities.backupreset;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system wallpaper for these tests: Robolectric's own WallpaperManager shadow names a class
 * that android-all 35 lacks (android.app.wallpaper.WallpaperDescription) and cannot load there.
 */
@Implements(WallpaperManager.class)
public class BackupTestWallpaper {
    static Bitmap bitmap;

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }

    @Implementation
    protected Drawable getDrawable() {
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    @Implementation
    protected void setBitmap(Bitmap wallpaper) {
        bitmap = wallpaper;
    }
}
