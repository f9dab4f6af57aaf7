package projekt.launcher.utils.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.LayerDrawable;

import com.android.launcher3.DrawableFactory;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.IconsHandler;
import com.android.launcher3.PulsingIconDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import projekt.launcher.TestSupport;

/** J19: the base's drawable factory is the app's (drawable_factory_class): icon-pack clocks tick. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDrawableFactoryTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void packClockTurnsItsHandsToTheTime() {
        Context context = RuntimeEnvironment.getApplication();
        LauncherActivityInfo clock = IconTestApps.installApp("com.example.clock", "Clock");
        IconTestApps.installPack("<resources>"
                + "<item component=\"ComponentInfo{com.example.clock/com.example.clock.Main}\" drawable=\"clock\"/>"
                + "<dynamic-clock drawable=\"clock\" hourLayerIndex=\"1\" minuteLayerIndex=\"2\""
                + " defaultHour=\"0\" defaultMinute=\"0\"/></resources>", "clock");
        IconsHandler.loadIcons(context, IconTestApps.PACK, null, true);
        DrawableFactory factory = DrawableFactory.get(context);
        assertTrue(factory instanceof DynamicDrawableFactory);

        IconPreviewItem item = new IconPreviewItem(context, clock, clock.getUser());
        item.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        FastBitmapDrawable icon = factory.newIcon(item);
        assertTrue(icon instanceof PulsingIconDrawable);
        PulsingIconDrawable live = (PulsingIconDrawable) icon;
        live.animState.update();
        Calendar now = live.animState.calendar;
        LayerDrawable hands = (LayerDrawable) live.animState.overlay;
        assertEquals(now.get(Calendar.HOUR) * 60 + now.get(Calendar.MINUTE), hands.getDrawable(1).getLevel());

        // Apps without a clock keep a still icon.
        LauncherActivityInfo maps = IconTestApps.installApp("com.example.maps", "Maps");
        IconPreviewItem other = new IconPreviewItem(context, maps, maps.getUser());
        other.iconBitmap = item.iconBitmap;
        assertFalse(factory.newIcon(other) instanceof PulsingIconDrawable);
    }
}
