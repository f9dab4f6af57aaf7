/*
 * Checks, under Robolectric, that expanding the backup hub's FloatingActionsMenu gives each of
 * three buttons a TextView label, kept in the button's tag under R.id.fab_label. Each label must
 * be a direct child of the menu and be fully opaque and visible once the expand has run. Hiding a
 * button must hide its label with it.
 */
package me.weltavik.floatingactionbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.backupreset.BackupResetActivity;

/** Labelled action buttons: the backup hub's expanded menu shows each button's label beside it. */
@RunWith(RobolectricTestRunner.class)
public class LabeledFloatingActionButtonTest {
    @Test
    public void expandedHubMenuShowsEachLabelAndHidesItWithItsButton() {
        // Points the shared singletons at this test's Application before the hub is built.
        TestSupport.fresh();
        BackupResetActivity hub = Robolectric.buildActivity(BackupResetActivity.class).setup().get();
        FloatingActionsMenu menu = hub.findViewById(R.id.floating_actions_menu);
        menu.expand();
        // Runs one simulated second of the main looper so the expand animation finishes; otherwise
        // a label's alpha could still be below 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Each row pairs a button id with the string id its label must show.
        int[][] buttons = {{R.id.backup_button, R.string.backup_button}, {R.id.browse_button, R.string.backup_browse},
                {R.id.import_button, R.string.backup_import}};
        for (int[] button : buttons) {
            View fab = hub.findViewById(button[0]);
            TextView label = (TextView) fab.getTag(R.id.fab_label);
            assertEquals(hub.getString(button[1]), label.getText().toString());
            // The label sits in the menu itself, not inside the button.
            assertSame(menu, label.getParent());
            assertEquals(1f, label.getAlpha(), 0f);
            assertEquals(View.VISIBLE, label.getVisibility());
        }
        hub.findViewById(R.id.import_button).setVisibility(View.GONE);
        assertEquals(View.GONE, ((View) hub.findViewById(R.id.import_button).getTag(R.id.fab_label)).getVisibility());
    }
}
