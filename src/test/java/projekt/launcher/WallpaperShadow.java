/*
 * Replaces WallpaperManager for tests with a static image wallpaper held in one static bitmap.
 * setBitmap stores the image and at once tells every registered colour listener the colours
 * derived from it. getDrawable and getWallpaperColors both read that same bitmap, so they return
 * null until a test sets one. The Resetter clears the bitmap and the listeners between tests.
 */
package projekt.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The system wallpaper for every test (robolectric.properties): Robolectric's own WallpaperManager
 * shadow names a class that android-all 35 lacks (android.app.wallpaper.WallpaperDescription) and
 * cannot load there. A static image wallpaper whose colours come from its bitmap.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * Static, so every WallpaperManager instance in a test sees the same image; null means no
     * wallpaper has been set yet.
     */
    private static Bitmap bitmap;
    private static final List<WallpaperManager.OnColorsChangedListener> listeners = new ArrayList<>();

    /**
     * Robolectric calls this between tests, so neither a bitmap nor listeners leak from one test
     * into the next.
     */
    @Resetter
    public static void reset() {
        bitmap = null;
        listeners.clear();
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        // A null WallpaperInfo is how WallpaperManager reports a static image rather than a live
        // wallpaper.
        return null;
    }

    @Implementation
    protected Drawable getDrawable() {
        // Wraps the stored bitmap in a new drawable on each call, with no resources, so no density
        // scaling is applied.
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        // Ignores which, so system and lock screen report the same colours.
        return bitmap == null ? null : WallpaperColors.fromBitmap(bitmap);
    }

    @Implementation
    protected void setBitmap(Bitmap wallpaper) {
        bitmap = wallpaper;
        // Read after the assignment, so listeners get the colours of the new bitmap; a null bitmap
        // sends null colours.
        WallpaperColors colors = getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        // Iterates over a copy, so a listener that removes itself during the callback does not
        // break the loop.
        for (WallpaperManager.OnColorsChangedListener l : new ArrayList<>(listeners)) {
            l.onColorsChanged(colors, WallpaperManager.FLAG_SYSTEM);
        }
    }

    @Implementation
    protected void addOnColorsChangedListener(WallpaperManager.OnColorsChangedListener listener, Handler handler) {
        // The handler is ignored, so callbacks run synchronously on the thread that calls
        // setBitmap; adding a listener twice makes it fire twice.
        listeners.add(listener);
    }

    @Implementation
    protected void removeOnColorsChangedListener(WallpaperManager.OnColorsChangedListener listener) {
        listeners.remove(listener);
    }
}
