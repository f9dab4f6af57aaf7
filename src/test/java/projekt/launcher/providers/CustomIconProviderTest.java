/*
 * Checks that the icon cache's provider is CustomIconProvider and that it serves each kind of
 * custom icon the cache can store for an app. The test writes a custom icon for Maps through
 * IconCache.update three times, each with a different name and package pair. After each write it
 * asks the provider for the Maps icon. Each write replaces the previous one, so the order of the
 * three cases matters.
 */
package projekt.launcher.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.android.launcher3.IconCache;
import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconProvider;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.IconsHandler;
import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.TestSupport;

/** The base's icon provider is the app's (icon_provider_class) and gives the custom icons. */
@RunWith(RobolectricTestRunner.class)
public class CustomIconProviderTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void customIconsComeFromThePackAnotherAppOrAnImage() {
        Context context = RuntimeEnvironment.getApplication();
        LauncherActivityInfo maps = IconTestApps.installApp("com.example.maps", "Maps");
        IconTestApps.installPack("<resources/>", "roads");
        // Loads the pack, which was installed with a drawable named "roads", so the provider can
        // resolve that drawable by name.
        IconsHandler.loadIcons(context, IconTestApps.PACK, null, true);
        IconCache cache = LauncherAppState.getInstance(context).iconCache;
        IconProvider provider = cache.getIconProvider();
        assertTrue(provider instanceof CustomIconProvider);
        // Every custom icon below is keyed on this item for the Maps activity.
        IconPreviewItem item = new IconPreviewItem(context, maps, maps.getUser());

        // A drawable of the pack, as the icon chooser stores it.
        cache.update(1, 1, new ColorDrawable(0), item, null, "roads", IconTestApps.PACK);
        Drawable icon = provider.getIcon(maps, 0, false);
        // colorOf gives the colour the helper gave "roads", so a match shows the drawable came
        // from the pack.
        assertEquals(IconTestApps.colorOf("roads"), ((ColorDrawable) icon).getColor());

        // Another app's icon ("Default" and its package).
        IconTestApps.installApp("com.example.camera", "Camera");
        // Camera's icon is set on the package manager so it can be told apart from the
        // placeholder's colour 0.
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.camera", new ColorDrawable(0xff123456));
        // With "Default" as the pack, the name is read as a package, and the provider returns that
        // app's icon.
        cache.update(1, 1, new ColorDrawable(0), item, null, "com.example.camera", "Default");
        icon = provider.getIcon(maps, 0, false);
        assertEquals(0xff123456, ((ColorDrawable) icon).getColor());

        // An image from the gallery: the stored bitmap.
        cache.update(1, 1, new ColorDrawable(0xff00ff00), item, null, "", "");
        assertTrue(provider.getIcon(maps, 0, false) instanceof BitmapDrawable);
    }
}
