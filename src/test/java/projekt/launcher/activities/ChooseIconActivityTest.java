/*
 * Drives the icon chooser with an installed app and a pack of three icons. Background loading runs
 * inline and the main looper is drained, so the adapter is complete before any assertion. The
 * first test binds holders by hand to check the list layout and taps a similar icon to apply it.
 * The second test checks that the search box filters both sections.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.IconCache;
import com.android.launcher3.IconPreviewItem;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.ref.WeakReference;

import projekt.launcher.TestSupport;

/** The icon chooser lists the pack's icons, similar ones first; a tap gives the app that icon. */
@RunWith(RobolectricTestRunner.class)
public class ChooseIconActivityTest {
    @Before
    public void setUp() {
        // Gives each test fresh launcher state, so no icon or cache entry from an earlier test
        // remains.
        TestSupport.fresh();
    }

    @Test
    public void pickAPackIcon() {
        // Makes AsyncTask work run on the calling thread, so loading the pack's icons ends before
        // setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherActivityInfo maps = IconTestApps.installApp("com.example.maps", "Maps");
        IconTestApps.installPack("<resources/>", "camera", "maps", "phone");
        IconPreviewItem item = new IconPreviewItem(RuntimeEnvironment.getApplication(), maps, maps.getUser());
        // The activity gets the item being edited through this static weak reference, so the item
        // must stay reachable from the test while the activity runs.
        ChooseIconActivity.pendingItem = new WeakReference<>(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseIconActivity.class)
                .putExtra("app_package", "com.example.maps").putExtra("app_label", "Maps")
                .putExtra("icon_pack_package", IconTestApps.PACK);
        ChooseIconActivity activity = Robolectric.buildActivity(ChooseIconActivity.class, intent).setup().get();
        // Drains the main-looper tasks that loading posted, such as the results it hands to the
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();

        ChooseIconActivity.IconAdapter adapter = activity.adapter;
        // Similar: header + "maps"; all: header + 3 icons.
        assertEquals(6, adapter.getItemCount());
        // The rows are 0 similar header, 1 "maps", 2 all header, 3 "camera", 4 "maps", 5 "phone",
        // so type 0 marks the similar header and type 2 the all header.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(2));
        // Holders are created and bound directly with view type 3 for a grid icon, with no layout
        // pass; the bound view's tag is the icon name.
        RecyclerView.ViewHolder last = adapter.createViewHolder(activity.iconsGrid, 3);
        adapter.bindViewHolder(last, 5);
        assertEquals("phone", last.itemView.getTag());

        // View type 1 is a similar-icon cell; binding position 1 gives the "maps" suggestion.
        RecyclerView.ViewHolder similar = adapter.createViewHolder(activity.iconsGrid, 1);
        adapter.bindViewHolder(similar, 1);
        // Tapping the suggestion must store the pack and icon name in the icon cache for this app
        // and close the chooser, as the assertions below check.
        similar.itemView.performClick();

        IconCache.CacheEntry entry = LauncherAppState.getInstance(activity).iconCache.getEntry(maps);
        assertEquals("maps", entry.iconName);
        assertEquals(IconTestApps.PACK, entry.packageName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchShowsTheMatchingIcons() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IconTestApps.installApp("com.example.maps", "Maps");
        IconTestApps.installPack("<resources/>", "camera", "maps", "phone");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseIconActivity.class)
                .putExtra("app_package", "com.example.maps").putExtra("icon_pack_package", IconTestApps.PACK);
        ChooseIconActivity activity = Robolectric.buildActivity(ChooseIconActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Passing false filters as typing does, without submitting the query.
        activity.searchView.setQuery("pho", false);
        // No similar icon matches: the "all" header and "phone".
        assertEquals(2, activity.adapter.getItemCount());
        // Only the all header is left, so it now sits at position 0 and the grid icon follows at
        // position 1.
        assertEquals(2, activity.adapter.getItemViewType(0));
        RecyclerView.ViewHolder hit = activity.adapter.createViewHolder(activity.iconsGrid, 3);
        activity.adapter.bindViewHolder(hit, 1);
        assertEquals("phone", hit.itemView.getTag());

        // With nothing matching, the not-found view is shown instead of an empty list.
        activity.searchView.setQuery("xyz", false);
        assertEquals(View.VISIBLE, activity.notFoundContainer.getVisibility());
    }
}
