/*
 * Drives the Edit sheet from an app's long-press menu: renaming, hiding, and replacing the icon
 * with a picked image. The static open helper is shared with AppInfoBottomSheetTest. It lets the
 * model's worker looper and the main looper finish loading, finds the app's IconPreviewItem by
 * package, and shows that item's shortcut menu. It then performs the given menu item id and idles
 * again so the sheet can appear. The tests read the results back from the icon cache and the
 * shared preferences.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.LauncherActivityInfo;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.Switch;

import com.android.launcher3.IconCache;
import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.popup.SystemShortcut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;

/** An app's long press, Edit: rename it, hide it from the drawer, give it an image as icon. */
@RunWith(RobolectricTestRunner.class)
public class EditBottomSheetTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    static IconPreviewItem open(ProjektLauncher launcher, String pkg, int menuItem) {
        // The worker is idled before the main looper, so anything it posts to the main thread runs
        // in the next idle.
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        IconPreviewItem item = null;
        // If several apps share the package, the last match wins; if none matches, item stays null
        // and is passed on as is.
        for (IconPreviewItem i : LauncherAppState.getInstance(launcher).model.appInfos) {
            if (i.componentName.getPackageName().equals(pkg)) item = i;
        }
        PopupMenu menu = SystemShortcut.showForItem(launcher, launcher.workspace, item);
        // menuItem is a menu item id, not a position; the 0 means no flags.
        menu.getMenu().performIdentifierAction(menuItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }

    @Test
    public void renameAndHide() {
        LauncherActivityInfo maps = IconTestApps.installApp("com.example.maps", "Maps");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        IconPreviewItem item = open(launcher, "com.example.maps", 0);

        EditBottomSheet sheet = launcher.findViewById(R.id.edit_sheet);
        EditText title = sheet.findViewById(R.id.title);
        assertEquals(item.title.toString(), title.getText().toString());
        // No save button is pressed: typing alone changes the title in the icon cache, so the
        // sheet has to react to text changes.
        title.setText("Roads");
        assertEquals("Roads", LauncherAppState.getInstance(launcher).iconCache.getEntry(maps).title.toString());

        // The switch turns on, and the app's flattened component name is added to the
        // all_apps_hide string set.
        sheet.findViewById(R.id.hide).performClick();
        assertTrue(((Switch) sheet.findViewById(R.id.switchWidget)).isChecked());
        assertTrue(App.getSharedPrefs().getStringSet("all_apps_hide", null)
                .contains(item.componentName.flattenToString()));
    }

    @Test
    public void iconFromTheGallery() {
        LauncherActivityInfo maps = IconTestApps.installApp("com.example.maps", "Maps");
        // Even a pack whose resources XML is empty gets its own row in the picker counted below.
        IconTestApps.installPack("<resources/>", "roads");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        open(launcher, "com.example.maps", 0);
        EditBottomSheet sheet = launcher.findViewById(R.id.edit_sheet);
        sheet.findViewById(R.id.app_icon).performClick();
        // popupWindow is private and is read by reflection, so renaming that field breaks this
        // test.
        ListPopupWindow popup = ReflectionHelpers.getField(sheet, "popupWindow");
        // Rows: reset, the apps' icons, the pack, a gallery image.
        assertEquals(4, popup.getListView().getAdapter().getCount());
        // Position 3 is the last of the four rows, the gallery entry.
        popup.performItemClick(3);

        // The picker is started for a result, so its intent is taken from the for-result queue
        // rather than getNextStartedActivity.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Registers the 64 bytes the resolver returns when the sheet opens this URI.
        shadowOf(launcher.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[64]));
        // Delivers RESULT_OK with the image URI as the picker's answer, which runs the launcher's
        // result handling.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        IconCache.CacheEntry entry = LauncherAppState.getInstance(launcher).iconCache.getEntry(maps);
        // An icon set from an image leaves packageName empty, while the entry still carries a
        // bitmap.
        assertEquals("", entry.packageName);
        assertNotNull(entry.bitmap);
    }
}
