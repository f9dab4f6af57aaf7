/*
 * Walks the theming pages of the settings activity under Robolectric and checks that each choice
 * reaches the store or shared prefs, and the screen where it shows. Colour choices go through
 * MaterialDialog colour choosers: grid finds their swatch adapter and pick enters an exact ARGB
 * value. List choices are AlertDialogs clicked by position. The font tests copy a bundled font
 * into the cache and answer the page's GET_CONTENT request with a content URI registered on the
 * shadow resolver, so the fragment reads real font bytes. idle() follows each action whose effect
 * is posted rather than immediate.
 */
package projekt.launcher.fragments.theming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.color.ColorGridAdapter;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;
import com.android.launcher3.FontNameReader;
import com.android.launcher3.IconTestApps;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.ThemeType;
import com.android.launcher3.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;

/** Theme and accent, colour rows, fonts, icon pack, notification dots and icon shape. */
@RunWith(RobolectricTestRunner.class)
public class ThemingPagesTest {
    @Before
    public void fresh() {
        TestSupport.fresh();
    }

    @Test
    public void themeIsStored() {
        SettingsActivity settings = openSettings();
        ColorFragment page = (ColorFragment) tap(settings, "colorFragment");
        // The entry value is "dark_theme", and ThemeUtils reads the result back through the
        // settings activity as context.
        choose(page.findPreference("pref_launcher_theme"), "dark_theme");
        assertEquals(ThemeType.DARK, ThemeUtils.getLauncherTheme(settings));
    }

    @Test
    public void accentIsStored() {
        SettingsActivity settings = openSettings();
        ColorFragment page = (ColorFragment) tap(settings, "colorFragment");
        page.findPreference("pref_launcher_accent_color").performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Selects the third swatch (index 2) in the accent grid, and the positive button then
        // confirms it. The expected value below is the ARGB the store should hold for that swatch.
        grid(dialog.getView()).itemSelected$color(2);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
        assertEquals(0xFF4CAF50, ThemeUtils.getAccentColor(settings));
    }

    @Test
    public void colourRowsFollowTheirSwitchAndStoreThePick() throws Exception {
        // The read permission is granted and a solid 40x40 wallpaper is set before settings opens,
        // so the dock colour picker has a wallpaper colour to offer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap wallpaper = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.rgb(0, 120, 200));
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
        SettingsActivity settings = openSettings();
        ColorFragment page = (ColorFragment) tap(settings, "colorFragment");
        PreferenceCategory dock = page.findPreference("drawer_settings_dock_tweaks");
        // The colour row is not in the dock category at all until its switch is turned on.
        assertNull(dock.findPreference("pref_dock_background_color"));

        // Turning the toggle on adds the row, so the row only exists to be clicked on the next
        // line.
        page.findPreference("pref_dock_background_color_toggle").performClick();
        page.findPreference("pref_dock_background_color").performClick();
        idle();
        // The wallpaper's colour comes first, then the accent colours.
        int accents = settings.getResources().getIntArray(R.array.launcher_accent_colors).length;
        // For example, an accent array of 10 colours gives a grid of 11 items.
        assertEquals(accents + 1, grid(((MaterialDialog) ShadowDialog.getLatestDialog()).getView()).getItemCount());
        pick(Color.RED);
        assertEquals(Color.RED, App.getStore().getDockBackgroundColor());
        // The summary keeps only the RGB part as six hex digits. Color.RED (0xFFFF0000) shows as
        // "#FF0000", without its alpha.
        assertEquals("#FF0000", page.findPreference("pref_dock_background_color").getSummary());

        // The badge colour follows the same switch-then-row order. No idle is needed here because
        // pick idles before it reads the dialog.
        page.findPreference("pref_notification_badge_color_toggle").performClick();
        page.findPreference("pref_notification_badge_color").performClick();
        pick(Color.BLUE);
        assertEquals(Color.BLUE, App.getStore().getNotificationBadgeColor());
    }

    @Test
    public void pickedFontIsSavedNamedAndReset() throws Exception {
        SettingsActivity settings = openSettings();
        TypographyFragment page = (TypographyFragment) tap(settings, "typographyFragment");
        File picked = new File(settings.getCacheDir(), "picked.ttf");
        // A real font file is needed because the page reads the picked bytes and takes the display
        // name from them.
        try (InputStream in = settings.getResources().openRawResource(R.font.roboto)) {
            Files.copy(in, picked.toPath());
        }

        Preference primary = page.findPreference("pref_font_primary");
        primary.performClick();
        // Clicking the font row starts an activity for result. The test takes that request so it
        // can answer it below.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Uri uri = Uri.parse("content://com.example.files/picked.ttf");
        shadowOf(settings.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
        // The URI's stream is registered first, then RESULT_OK is delivered with the URI as data.
        // The page then writes the bytes to primary_font.ttf in the files dir.
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        File saved = new File(settings.getFilesDir(), "primary_font.ttf");
        assertTrue(saved.exists());
        // After one pick, primary_font_id has gone from its default of 0 to 1.
        assertEquals(1, App.getSharedPrefs().getInt("primary_font_id", 0));
        // The name comes from the font's own name table.
        String name = FontNameReader.read(new FileInputStream(picked)).name;
        // The summary is awaited rather than read at once. The assertEquals after it reports the
        // final mismatch if the name never arrives.
        await(() -> name.equals(String.valueOf(primary.getSummary())));
        assertEquals(name, String.valueOf(primary.getSummary()));

        // Reset asks for confirmation first. Only the positive button deletes the saved file, and
        // idle lets that deletion run.
        page.findPreference("pref_font_reset_primary").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved.exists());
    }

    @Test
    public void savedSecondaryFontShowsOnTheLabels() throws Exception {
        IconTestApps.installApp("com.example.a", "A");
        SettingsActivity settings = openSettings();
        RecyclerView drawer = LauncherAppState.getInstance().launcher.appsView.getRecyclerView();
        // The first drawer label is taken before the font is picked, so the check below covers a
        // view that already existed.
        TextView label = (TextView) row(drawer, 0);
        TypographyFragment page = (TypographyFragment) tap(settings, "typographyFragment");
        File picked = new File(settings.getCacheDir(), "picked.ttf");
        try (InputStream in = settings.getResources().openRawResource(R.font.roboto)) {
            Files.copy(in, picked.toPath());
        }

        page.findPreference("pref_font_secondary").performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://com.example.files/picked.ttf");
        shadowOf(settings.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
        // The same GET_CONTENT exchange as for the primary font, this time saving
        // secondary_font.ttf.
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        // The drawer's label now draws in the typeface made from the saved file.
        assertEquals("secondary_font.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void chosenIconPackIsApplied() {
        // The pack has an empty resources table: it maps no icons but is still offered as a
        // choice.
        IconTestApps.installPack("<resources/>");
        SettingsActivity settings = openSettings();
        IconographyFragment page = (IconographyFragment) tap(settings, "iconographyFragment");
        Preference row = page.findPreference("iconpack");
        // Before any pick, the row shows the default pack's label.
        assertEquals(settings.getString(R.string.icon_pack_default), row.getSummary());

        row.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list holds the default entry plus the one installed pack, so item 1 is the pack.
        assertEquals(2, list.getListView().getAdapter().getCount());
        shadowOf(list.getListView()).performItemClick(1);
        idle();

        // The pack's package is stored under pref_icon_pack, and the summary shows the pack's
        // label.
        assertEquals(IconTestApps.PACK, App.getSharedPrefs().getString("pref_icon_pack", ""));
        assertEquals("Test pack", row.getSummary());
    }

    @Test
    public void dotsWithoutNotificationAccessOpenTheAccessSettings() {
        SettingsActivity settings = openSettings();
        IconographyFragment page = (IconographyFragment) tap(settings, "iconographyFragment");
        Preference dots = page.findPreference("pref_icon_badging");
        // Without notification access, the dots row shows the missing-access title and the
        // placement row is disabled.
        assertEquals(settings.getString(R.string.title_missing_notification_access), dots.getSummary());
        assertFalse(page.findPreference("pref_icon_badging_placement").isEnabled());

        dots.performClick();
        // The click shows a DialogFragment tagged notification_access instead of toggling dots.
        // idle lets that fragment be added before it is looked up.
        idle();
        DialogFragment access = (DialogFragment) page.getParentFragmentManager().findFragmentByTag("notification_access");
        ((AlertDialog) access.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming the dialog opens the system notification-listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started.getAction());
    }

    @Test
    public void chosenIconShapeAndShapeColourAreStored() {
        SettingsActivity settings = openSettings();
        IconographyFragment page = (IconographyFragment) tap(settings, "iconographyFragment");
        String[] values = settings.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        // The two arrays run in parallel: index 2 of values is stored, and index 2 of names
        // becomes the summary.
        String[] names = settings.getResources().getStringArray(R.array.icon_shape_override_paths_names);

        Preference shape = page.findPreference("pref_override_icon_shape");
        shape.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        assertEquals(values[2], App.getStore().getOverrideIconShape());
        assertEquals(names[2], shape.getSummary());

        Preference colour = page.findPreference("pref_draw_icon_shape_color_mode_color");
        // The shape colour row stays hidden until the back-shape switch is turned on.
        assertFalse(colour.isVisible());
        page.findPreference("pref_draw_icon_back_shape").performClick();
        assertTrue(colour.isVisible());
        colour.performClick();
        // idle lets the colour dialog open, so pick finds it as the latest dialog.
        idle();
        pick(Color.GREEN);
        assertEquals(Color.GREEN, App.getStore().getDrawIconShapeColor());
    }

    /**
     * Searches the dialog view depth-first and returns the first RecyclerView whose adapter is a
     * ColorGridAdapter, or null if there is none. The instanceof check in the loop condition means
     * a leaf view ends the loop at once.
     */
    private static ColorGridAdapter grid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ColorGridAdapter) {
            return (ColorGridAdapter) ((RecyclerView) view).getAdapter();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorGridAdapter found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Enters the colour in the open colour picker and confirms. */
    private static void pick(int color) {
        // Idles first so the dialog opened by the preceding click is shown and is the latest one.
        // assertNotNull fails clearly if no dialog appeared.
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Switches to the chooser's second page and sets the exact ARGB there, so any colour can
        // be given and not only a preset swatch.
        DialogColorChooserExtKt.setPage(dialog, 1);
        DialogColorChooserExtKt.setArgbColor(dialog, color);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
    }
}
