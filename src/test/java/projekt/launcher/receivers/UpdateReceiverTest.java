/*
 * Checks that an ACTION_MY_PACKAGE_REPLACED broadcast makes the launcher model rebuild its app
 * entries. It starts the launcher with one installed app and lets the model's worker looper and
 * then the main looper run, so the first load is finished. It then keeps the first entry and sends
 * the broadcast. It asserts that a different object now sits in that slot.
 */
package projekt.launcher.receivers;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.TestSupport;

/** After the app's update, the apps' icons are made again. */
@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void packageReplacedLoadsTheIconsAgain() {
        IconTestApps.installApp("com.example.maps", "Maps");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // The worker looper runs first so the load finishes, then the main looper runs whatever
        // the load posted back.
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        LauncherModel model = LauncherAppState.getInstance(launcher).model;
        IconPreviewItem before = model.appInfos.get(0);

        // The broadcast is limited to the app's own package. Idling the main looper delivers it,
        // and the reload it triggers has to finish in that idle for the check below to pass.
        launcher.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(launcher.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // assertNotSame compares identity: the entry may hold the same data but must be a new
        // object.
        assertNotSame(before, model.appInfos.get(0));
    }
}
