/*
 * Checks app lock on launch. With fingerprint_lock on and the target listed in locked_apps,
 * startActivitySafely starts LockPromptActivity for a result instead of the app. The prompt sets
 * its result from the biometric outcome, and the launcher starts the app only after RESULT_OK.
 * Success stores an unlock in App.flagCache with one timer, so a second launch inside the timeout
 * skips the prompt. An error cancels, finishes and shows a warning toast.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;

import com.android.launcher3.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** App lock on launch: a locked app opens only after the biometric prompt succeeds. */
@RunWith(RobolectricTestRunner.class)
public class LockPromptActivityTest {
    /**
     * The locked app; its flattened string is the key in locked_apps and in App.flagCache.
     */
    private final ComponentName target = new ComponentName("org.example", "org.example.Main");

    @Before
    public void setUp() {
        App app = TestSupport.fresh();
        // flagCache and timers are process-wide, so they are cleared to drop unlocks left by
        // earlier tests.
        App.flagCache.clear();
        App.timers.clear();
        App.getSharedPrefs().edit().putBoolean("pref_first_start", false).putBoolean("fingerprint_lock", true)
                .putStringSet("locked_apps", Set.of(target.flattenToString()))
                .putString("fingerprint_lock_timeout", "5").commit();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // Installs a package for the target, labelled Example, so the package manager knows it.
        PackageInfo info = new PackageInfo();
        info.packageName = target.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = target.getPackageName();
        info.applicationInfo.nonLocalizedLabel = "Example";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void launchLockedApp(ProjektLauncher launcher) {
        ItemInfo item = new ItemInfo();
        item.intent = new Intent().setComponent(target);
        launcher.startActivitySafely(new View(launcher), item.intent, item);
    }

    @Test
    public void successUnlocksForTheTimeoutAndLaunches() {
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher launcher = home.get();
        launchLockedApp(launcher);
        // The launch goes to the prompt, not to the app.
        Intent prompt = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(LockPromptActivity.class.getName(), prompt.getComponent().getClassName());

        // Built from the exact intent the launcher sent, so it carries the target.
        LockPromptActivity activity = Robolectric.buildActivity(LockPromptActivity.class, prompt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(App.flagCache.containsKey(target.flattenToString()));
        // One timer runs for the 5 set as fingerprint_lock_timeout.
        assertEquals(1, App.timers.size());

        // Hands the OK result back to the launcher, which then starts the target.
        shadowOf(launcher).receiveResult(prompt, Activity.RESULT_OK, null);
        assertEquals(target, shadowOf(launcher).getNextStartedActivity().getComponent());
        // Unlocked for the timeout: the next launch skips the prompt.
        launchLockedApp(launcher);
        assertEquals(target, shadowOf(launcher).getNextStartedActivity().getComponent());
        home.pause().stop().destroy();
    }

    @Test
    public void biometricErrorCancelsTheLaunch() {
        // Built directly with target_component as the extra, without going through the launcher.
        Intent prompt = new Intent(RuntimeEnvironment.getApplication(), LockPromptActivity.class)
                .putExtra("target_component", target);
        LockPromptActivity activity = Robolectric.buildActivity(LockPromptActivity.class, prompt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.pref_biometrics_warning), ShadowToast.getTextOfLatestToast());
        // An error records no unlock.
        assertTrue(App.flagCache.isEmpty());
    }
}
