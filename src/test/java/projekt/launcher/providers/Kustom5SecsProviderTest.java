/*
 * Sets up Kustom5SecsProvider under its authority and checks how delete behaves by caller and
 * path. A delete on the reset URI from the Kustom package returns 1 and starts
 * KustomAutoFinishActivity in a new task, and that activity finishes itself on create. Any other
 * path returns 0, and any other caller gets a SecurityException.
 */
package projekt.launcher.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.activities.KustomAutoFinishActivity;

/** Kustom 5-second reset: a delete from a Kustom app opens the self-closing activity. */
@RunWith(RobolectricTestRunner.class)
public class Kustom5SecsProviderTest {
    private static final Uri RESET = Uri.parse("content://projekt.launcher.kustom5secs/reset5secs");

    @Test
    public void kustomDeleteStartsTheAutoFinishActivity() {
        // The provider is set up under the same authority the RESET URI uses.
        Kustom5SecsProvider provider = Robolectric.setupContentProvider(Kustom5SecsProvider.class, "projekt.launcher.kustom5secs");
        shadowOf(provider).setCallingPackage("org.kustom.widget");
        // A delete on the reset path reports one row affected.
        assertEquals(1, provider.delete(RESET, null, null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KustomAutoFinishActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is set, as Android requires when an activity is started from
        // outside an activity context.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Building the started intent shows the activity is already finishing right after create.
        assertTrue(Robolectric.buildActivity(KustomAutoFinishActivity.class, started).create().get().isFinishing());

        assertEquals(0, provider.delete(Uri.parse("content://projekt.launcher.kustom5secs/other"), null, null));
        shadowOf(provider).setCallingPackage("org.example");
        // The caller check applies even to the reset path once the calling package is not the
        // Kustom one.
        assertThrows(SecurityException.class, () -> provider.delete(RESET, null, null));
    }
}
