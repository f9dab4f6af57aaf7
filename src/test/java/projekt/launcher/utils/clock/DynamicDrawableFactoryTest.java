/*
 * Checks that DrawableFactory.get gives a DynamicDrawableFactory and that it makes a ticking clock
 * icon only for an app that a loaded pack declares as a dynamic clock. The ResolvingLauncherApps
 * shadow lets LauncherApps turn a launch intent into that app's activity. A custom image set later
 * through iconsHandler replaces the clock with a still icon. An app with no pack entry gets a
 * still icon too.
 */
package projekt.launcher.utils.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.UserHandle;

import com.android.launcher3.DrawableFactory;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.IconsHandler;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.PulsingIconDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

import java.util.Calendar;

import projekt.launcher.TestSupport;

/** The base's drawable factory is the app's (drawable_factory_class): icon-pack clocks tick. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DynamicDrawableFactoryTest.ResolvingLauncherApps.class)
public class DynamicDrawableFactoryTest {
    /** LauncherApps resolves a launch intent to the app's activity, as a device's does (Robolectric's answers null). */
    @Implements(LauncherApps.class)
    public static class ResolvingLauncherApps extends ShadowLauncherApps {
        /**
         * Looks through the activities of the intent's package for this user and returns the one
         * whose component matches exactly, or null if none does. The intent must name an explicit
         * component, or getComponent() is null and this throws.
         */
        @Implementation
        protected LauncherActivityInfo resolveActivity(Intent intent, UserHandle user) {
            for (LauncherActivityInfo info : getActivityList(intent.getComponent().getPackageName(), user)) {
                if (info.getComponentName().equals(intent.getComponent())) return info;
            }
            return null;
        }
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void packClockTurnsItsHandsToTheTime() {
        Context context = RuntimeEnvironment.getApplication();
        LauncherActivityInfo clock = IconTestApps.installApp("com.example.clock", "Clock");
        // The pack maps the clock app's component to the "clock" drawable and declares that
        // drawable a dynamic clock, with layer 1 for the hour hand and layer 2 for the minute
        // hand.
        IconTestApps.installPack("<resources>"
                + "<item component=\"ComponentInfo{com.example.clock/com.example.clock.Main}\" drawable=\"clock\"/>"
                + "<dynamic-clock drawable=\"clock\" hourLayerIndex=\"1\" minuteLayerIndex=\"2\""
                + " defaultHour=\"0\" defaultMinute=\"0\"/></resources>", "clock");
        IconsHandler.loadIcons(context, IconTestApps.PACK, null, true);
        DrawableFactory factory = DrawableFactory.get(context);
        assertTrue(factory instanceof DynamicDrawableFactory);

        IconPreviewItem item = new IconPreviewItem(context, clock, clock.getUser());
        // A blank 48x48 bitmap gives newIcon an icon bitmap to work with for this item.
        item.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        FastBitmapDrawable icon = factory.newIcon(item);
        assertTrue(icon instanceof PulsingIconDrawable);
        PulsingIconDrawable live = (PulsingIconDrawable) icon;
        // update reads the current time into the calendar before the hand levels are checked.
        live.animState.update();
        Calendar now = live.animState.calendar;
        LayerDrawable hands = (LayerDrawable) live.animState.overlay;
        // The hour layer's level is minutes past twelve. At 3:25, for example, it is 3 × 60 + 25 =
        // 205. Calendar.HOUR runs 0 to 11, so the level stays below 720.
        assertEquals(now.get(Calendar.HOUR) * 60 + now.get(Calendar.MINUTE), hands.getDrawable(1).getLevel());

        // A custom image given in the edit sheet wins over the pack's clock.
        LauncherAppState.getInstance(context).iconsHandler.setIcon(new ColorDrawable(Color.RED), item, false, "", "");
        assertFalse(factory.newIcon(item) instanceof PulsingIconDrawable);

        // Apps without a clock keep a still icon.
        LauncherActivityInfo maps = IconTestApps.installApp("com.example.maps", "Maps");
        IconPreviewItem other = new IconPreviewItem(context, maps, maps.getUser());
        // Maps reuses the clock item's bitmap, so its icon differs only in having no clock entry
        // in the pack.
        other.iconBitmap = item.iconBitmap;
        assertFalse(factory.newIcon(other) instanceof PulsingIconDrawable);
    }
}
