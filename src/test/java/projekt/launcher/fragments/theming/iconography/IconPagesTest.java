/*
 * Opens the desktop and dock icon pages through settings and checks that stored icon size and
 * label colour reach both the store and the page's preview strip. Two apps are installed before
 * each test, so the strip has real launcher activities to show. Label colours are written into
 * shared prefs before the page opens, so the tests can check that opening a page reads them and
 * leaves them in place.
 */
package projekt.launcher.fragments.theming.iconography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.content.Intent;
import android.graphics.Color;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;

/** A container's icon page stores its icon and label settings, and its preview strip follows them. */
@RunWith(RobolectricTestRunner.class)
public class IconPagesTest {
    @Before
    public void fresh() {
        TestSupport.fresh();
        // Both apps are installed after fresh(), so the reset does not remove them.
        IconTestApps.installApp("com.example.a", "A");
        IconTestApps.installApp("com.example.b", "B");
    }

    @Test
    public void desktopIconSizeReachesThePreview() {
        // Red is stored while the colour switch is still off. The last assertion shows that
        // opening the page left it untouched.
        App.getSharedPrefs().edit().putInt("pref_custom_workspace_icon_text_color", Color.RED).commit();
        SettingsActivity settings = openSettings();
        tap(settings, "iconographyFragment");
        IconDesktopFragment page = (IconDesktopFragment) tap(settings, "workspace_iconography");
        // Fewer apps than preview slots: each app shows once.
        int apps = settings.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).size();
        assertTrue(apps < 4);
        // The strip holds exactly one child per launcher app, with no repeats filling the spare
        // slots.
        assertEquals(apps, page.mIconContainer.getChildCount());
        BubbleTextView icon = (BubbleTextView) page.mIconContainer.getChildAt(0);
        int size = LauncherAppState.getInstance().launcher.getDeviceProfile().iconSizePx;
        // Preview icons start at the device profile's icon size.
        assertEquals(size, icon.iconSizePx);
        assertFalse(page.findPreference("pref_custom_workspace_icon_size").isEnabled());

        page.findPreference("pref_enable_custom_workspace_icon_text_color").performClick();
        // The slider is moved to 150, which the store keeps as a scale of 1.5.
        slide(page.findPreference("pref_custom_workspace_icon_size"), 150);

        assertEquals(1.5f, App.getStore().getCustomWorkspaceIconScale(), 0f);
        // The preview is resized to the truncated product. For example, a 48 px icon becomes (int)
        // (48 × 1.5) = 72.
        assertEquals((int) (size * 1.5f), icon.iconSizePx);
        // Opening the page with the colour switch off kept the stored label colour.
        assertEquals(Color.RED, App.getSharedPrefs().getInt("pref_custom_workspace_icon_text_color", 0));
    }

    @Test
    public void dockPagePreselectsTheDockColourAndKeepsIt() {
        // Different colours are stored for dock and desktop, so a picker that took the desktop
        // colour would show red.
        App.getSharedPrefs().edit().putInt("pref_custom_dock_icon_text_color", Color.GREEN)
                .putInt("pref_custom_workspace_icon_text_color", Color.RED).commit();
        SettingsActivity settings = openSettings();
        tap(settings, "iconographyFragment");
        IconDockFragment page = (IconDockFragment) tap(settings, "dock_iconography");

        // The dock picker is preselected with the dock's own stored colour, and that value is
        // still stored afterwards.
        assertEquals(Color.GREEN, page.mDockIconTextColor.color);
        assertEquals(Color.GREEN, App.getSharedPrefs().getInt("pref_custom_dock_icon_text_color", 0));
    }

    @Test
    public void dockPageOpensWithAStoredTransparentColour() {
        App.getSharedPrefs().edit().putInt("pref_custom_dock_icon_text_color", Color.TRANSPARENT).commit();
        SettingsActivity settings = openSettings();
        tap(settings, "iconographyFragment");
        IconDockFragment page = (IconDockFragment) tap(settings, "dock_iconography");

        // Fully transparent 0x00000000 shows as "#000000": the summary drops alpha, and the RGB
        // part is zero.
        assertEquals("#000000", page.mDockIconTextColor.getSummary().toString());
    }
}
