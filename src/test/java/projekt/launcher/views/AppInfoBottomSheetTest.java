/*
 * Installs one app with IconTestApps, opens its App info sheet from the launcher and checks the
 * installer, package name, version, storage size and uninstall intent the sheet shows. The app's
 * data directory comes from IconTestApps, and the test writes a 2048-byte file into it before the
 * launcher starts.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconTestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.fragments.layout.PageNav;

/** An app's long press, App info: its package, version, storage and the uninstall link. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoBottomSheetTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void showsTheAppAndUninstallsIt() throws Exception {
        IconTestApps.installApp("com.example.maps", "Maps");
        // A null installer makes the sheet report the app as installed by adb.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo("com.example.maps", null, null);
        // The app's data: one 2 KiB file.
        File data = new File(RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.example.maps", 0).dataDir);
        // The directory may not exist yet, so it is created before the file is written into it.
        data.mkdirs();
        Files.write(new File(data, "data.bin").toPath(), new byte[2048]);
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // The returned item supplies the title the sheet must show.
        IconPreviewItem item = EditBottomSheetTest.open(launcher, "com.example.maps", 1);

        AppInfoBottomSheet sheet = launcher.findViewById(R.id.app_info_sheet);
        assertEquals(item.title.toString(), ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // No installer: installed from a computer.
        assertEquals(launcher.getString(R.string.installed_by_adb), ((TextView) sheet.findViewById(R.id.installed_by)
                .findViewById(android.R.id.summary)).getText().toString());
        assertEquals("com.example.maps", ((TextView) sheet.findViewById(R.id.packageName)).getText().toString());
        View version = sheet.findViewById(R.id.version);
        // "1.2" is the version name IconTestApps sets; the version code is never set, so it shows
        // 0.
        assertEquals("1.2 (0)", ((TextView) version.findViewById(android.R.id.summary)).getText().toString());

        View storage = sheet.findViewById(R.id.storage);
        // The storage row becomes visible only after the sizes have been measured, so its
        // visibility is awaited.
        PageNav.await(() -> storage.getVisibility() == View.VISIBLE);
        // The 2048-byte data file formats as "2.0 KiB"; the other figure in the message is "0 B".
        assertEquals(launcher.getString(R.string.storage_preference_message, "0 B", "2.0 KiB"),
                ((TextView) storage.findViewById(android.R.id.summary)).getText().toString());

        sheet.findViewById(R.id.uninstall).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        // Uninstall starts ACTION_DELETE for a package: Uri naming the app.
        assertEquals("package:com.example.maps", started.getDataString());
    }
}
