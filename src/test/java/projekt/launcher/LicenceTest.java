/*
 * Checks the unpaid path of the pro features against PlayStoreBillingService, registered so that
 * the billing bind intent reaches it. A pro setting shows a get-plus dialog whose purchase ends in
 * the store's refusal toast. Pending claim flags show their dialogs once and retry the claim. The
 * support promo returns after Later, and Support leads to the store. Each test calls
 * storeInstalled() first.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.vending.billing.PlayStoreBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.activities.SettingsActivity;

/** The pro check, the purchase-state dialogs in settings and the support promo: all unpaid. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * The Application returned by fresh(); used for strings, the package manager and the bind
     * shadows.
     */
    private App app;

    @Before
    public void setUp() {
        app = TestSupport.fresh();
    }

    /** The device's Play Store, whose billing service the stand-in plays. */
    private void storeInstalled() {
        // Registers the component, its BIND filter and the binding together, so the bind intent
        // resolves to the component and bindService returns the service.
        ComponentName store = new ComponentName("com.android.vending", PlayStoreBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending").setComponent(store);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new PlayStoreBillingService());
    }

    /**
     * The newest dialog shown anywhere in the test, cast for button access.
     */
    private AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The store answers that no payment can be taken: BILLING_UNAVAILABLE, code 3. */
    private void awaitStoreRefusal() {
        // iap_error formatted with 3 is the exact toast text expected.
        String refusal = String.format(app.getString(R.string.iap_error), 3);
        // await polls until that toast appears; the assert then compares the final toast.
        await(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proRowAsksForPlusAndThePurchaseEndsUnpaidAtTheStore() {
        storeInstalled();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        tap(settings, "desktop_fragment");

        tap(settings, "wallpaper_dimmer_toggle");
        AlertDialog getPlus = latest();
        assertTrue(getPlus.isShowing());
        // Neutral starts the purchase, which the store refuses.
        getPlus.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        awaitStoreRefusal();

        // Still unpaid: the row asks again.
        tap(settings, "wallpaper_dimmer_toggle");
        // A new dialog is shown, not the earlier one again.
        assertNotSame(getPlus, latest());
        assertTrue(latest().isShowing());
        // No app opens the store's page: the Play button does nothing.
        shadowOf(app).checkActivities(true);
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(latest().isShowing());
    }

    @Test
    public void claimStateDialogsShowOnceAndRetryClaimsAgain() {
        storeInstalled();
        // Both claim flags are set before settings opens, so settings shows both dialogs when it
        // starts.
        App.Companion.getSesameHelper().setRetryPending(true);
        App.Companion.getSesameHelper().setVerificationFailed(true);
        SharedPreferences flags = App.Companion.getSesameHelper().getPreferences();
        SettingsActivity settings = openSettings();

        // The failure dialog came last, over the retry dialog; neither can be cancelled.
        AlertDialog failed = latest();
        assertEquals(app.getString(R.string.plus_verification_failed_message),
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(failed.isShowing());
        // The retry dialog is the second-newest dialog shown.
        AlertDialog retry = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertTrue(retry.isShowing());
        assertFalse(shadowOf(retry).isCancelable());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(retry.isShowing());
        // The claim runs again: billing binds the store's service, finds no purchase and lets it go.
        await(() -> !shadowOf(app).getUnboundServiceConnections().isEmpty());
        // No flag in the helper's preferences is true any more, so the claim cleared them.
        assertTrue(flags.getAll().values().stream().noneMatch(Boolean.TRUE::equals));

        // A second settings activity shows no new dialog now that the flags are cleared.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void supportPromoComesBackAfterLaterAndSupportReachesTheStore() {
        storeInstalled();
        SharedPreferences prefs = App.getSharedPrefs();
        // With review_later true, the launcher shows the promo on start and resets the flag.
        prefs.edit().putBoolean("review_later", true).commit();
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        idle();
        AlertDialog promo = latest();
        assertTrue(promo.isShowing());
        assertFalse(prefs.getBoolean("review_later", true));

        // Neutral sets review_later again, so the next resume shows the promo again.
        promo.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(prefs.getBoolean("review_later", false));
        home.pause().resume();
        idle();
        assertTrue(promo.isShowing());

        // Positive goes to the store and gets its refusal.
        promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStoreRefusal();
        prefs.edit().putBoolean("review_later", true).commit();
        home.pause().resume();
        idle();
        // Negative records has_shown_pro_dialog.
        promo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("has_shown_pro_dialog", false));
    }
}
