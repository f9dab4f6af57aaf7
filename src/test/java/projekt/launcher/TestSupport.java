/*
 * Resets the app's process-wide state by reflection. App's Kotlin lazy delegates receive this
 * test's Application and new LauncherPrefs and SesameHelper objects. The cached LauncherAppState,
 * qZ1sD1zdxrgJKjdCiElAYqVD7U, InvariantDeviceProfile and DrawableFactory instances are nulled.
 * allowDexterRequest plays a user granting a Dexter permission request.
 */
package projekt.launcher;

import static org.robolectric.Shadows.shadowOf;

import com.android.launcher3.DrawableFactory;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPrefs;
import com.android.launcher3.qZ1sD1zdxrgJKjdCiElAYqVD7U;

import android.app.Activity;

import com.karumi.dexter.DexterActivity;

import java.lang.reflect.Field;

import kotlin.Lazy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric keeps the app's classes between tests, so the process-wide singletons (App's lazy
 * members, the launcher state) still point at the previous test's Application. Call fresh() in
 * each test's @Before to point them at this test's one.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** The user allows what Dexter asks for from the asker (the activity it started from); returns what it asked. */
    public static String[] allowDexterRequest(Activity asker) {
        // Builds the DexterActivity from the intent the asker last started, grants what it asked
        // for and reports every entry granted, since an int[] of zeros is all PERMISSION_GRANTED.
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, shadowOf(asker).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        return asked;
    }

    public static App fresh() {
        App app = (App) RuntimeEnvironment.getApplication();
        try {
            // Storing into the lazy's value makes it act as already initialised with this object.
            setLazy("app$delegate", app);
            setLazy("store$delegate", new LauncherPrefs(app));
            setLazy("sesameHelper$delegate", new com.android.launcher3.SesameHelper(app));
            // Clears the cached LauncherAppState so none from a previous test is reused.
            Field instance = LauncherAppState.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
            // The local broadcast manager: its receivers are the previous tests' launchers.
            Field broadcasts = qZ1sD1zdxrgJKjdCiElAYqVD7U.class.getDeclaredField("sInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field is a setup failure, so the test fails with it.
            throw new AssertionError(e);
        }
        // Nulls the cached device profile and drawable factory so neither keeps the previous
        // test's state.
        InvariantDeviceProfile.INSTANCE.mValue = null;
        ReflectionHelpers.setStaticField(DrawableFactory.class, "sInstance", null);
        return app;
    }

    /**
     * Reads the static delegate field on App, then overwrites the _value field inside that Lazy
     * object; this relies on the Lazy implementation keeping its value in a field named _value.
     */
    private static void setLazy(String field, Object value) throws ReflectiveOperationException {
        Field delegate = App.class.getDeclaredField(field);
        delegate.setAccessible(true);
        Lazy<?> lazy = (Lazy<?>) delegate.get(null);
        Field stored = lazy.getClass().getDeclaredField("_value");
        stored.setAccessible(true);
        stored.set(lazy, value);
    }
}
