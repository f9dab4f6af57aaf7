/*
 * Drives the backup hub, BackupActivity and RestoreActivity under Robolectric against a temporary
 * folder exposed as a document tree by BackupTestFolder. setUp makes that folder and its tree Uri;
 * tests that should skip the folder picker call folderChosen first, which persists the grant and
 * stores the path under backup_dir. writeBackup produces zip files holding five entries, and
 * waitFor keeps idling the main looper while the activities finish work in the background.
 * FavoritesProvider answers queries on another launcher's settings authority for the import test.
 */
package projekt.launcher.activities.backupreset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.ProfileFiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** The backup hub as settings open it, and its create, restore, share, delete and import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupResetActivityTest {
    /**
     * JUnit deletes this folder and its backups after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private File folder;
    /**
     * The document tree Uri BackupTestFolder returns for the folder; document Uris in the tests
     * are built under it.
     */
    private Uri tree;

    @Before
    public void setUp() throws IOException {
        app = projekt.launcher.TestSupport.fresh();
        folder = tmp.newFolder("backups");
        tree = BackupTestFolder.install(folder);
    }

    /** The folder the user picked earlier: its grant is kept and backup_dir names it. */
    private void folderChosen() {
        // Persists both read and write grants, the flags the picker result carries in the first
        // test.
        app.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // backup_dir holds the tree's path, not the full Uri string; the first test checks the hub
        // stores the same form.
        App.getStore().prefs.edit().putString("backup_dir", tree.getPath()).commit();
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms each round, about three
     * seconds plus idle time, so background threads can post their results; the final assert fails
     * the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static BackupResetActivity.BackupAdapter listOf(BackupResetActivity hub) {
        return (BackupResetActivity.BackupAdapter) ((RecyclerView) hub.findViewById(R.id.recycler_view)).getAdapter();
    }

    private BackupResetActivity openHubWithBackups(int count) throws InterruptedException {
        BackupResetActivity hub = Robolectric.buildActivity(BackupResetActivity.class).setup().get();
        // Both conditions are needed: an empty list already has the count 0 before loading ends,
        // so the progress circle being GONE marks that the scan is done.
        waitFor(() -> listOf(hub).getItemCount() == count && hub.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        return hub;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 4x4 bitmap; PNG is lossless, so quality 100 has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A backup as an earlier run wrote it: preview, wallpaper, settings, a font and the home screen. */
    private File writeBackup(String name) throws IOException {
        File db = tmp.newFile();
        // Only the unique path is kept; SQLite creates the database file at it below.
        db.delete();
        SQLiteDatabase home = SQLiteDatabase.openOrCreateDatabase(db, null);
        home.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT)");
        home.execSQL("INSERT INTO favorites (title) VALUES ('Backed up')");
        home.close();
        File file = new File(folder, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // A shared-preferences file with one string, restored_key = yes; the restore test
            // looks for that key afterwards.
            String prefs = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"restored_key\">yes</string>\n</map>\n";
            // Entry name and bytes in pairs; the font is the three bytes 1, 2, 3 that the restore
            // tests compare, and launcher.db holds one favorites row titled "Backed up".
            Object[][] parts = {{"preview.png", png()}, {"wallpaper.png", png()},
                    {"projekt.launcher_preferences.xml", prefs.getBytes()}, {"primary_font.ttf", new byte[] {1, 2, 3}},
                    {"launcher.db", Files.readAllBytes(db.toPath())}};
            for (Object[] part : parts) {
                zip.putNextEntry(new ZipEntry((String) part[0]));
                zip.write((byte[]) part[1]);
            }
        }
        return file;
    }

    private static List<String> entries(File zip) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // Collects entry names only; contents are never read.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) names.add(e.getName());
        }
        return names;
    }

    @Test
    public void hubAsksForTheBackupFolderThenListsItsBackups() throws Exception {
        // One backup and one file with another extension: the list must end up with one item, so
        // only .backup files count.
        writeBackup("home.backup");
        new File(folder, "notes.txt").createNewFile();
        ActivityController<BackupResetActivity> controller = Robolectric.buildActivity(BackupResetActivity.class).setup();
        // With no backup_dir stored, opening the hub first starts the document tree picker for a
        // result.
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());

        // Answers the picker as the system would, with the tree as data and both grant flags.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(tree.getPath(), App.getStore().prefs.getString("backup_dir", null));
        BackupResetActivity hub = controller.get();
        // The scan runs after the result, so the item count is awaited rather than read at once.
        waitFor(() -> listOf(hub).getItemCount() == 1);
        assertEquals("home.backup", listOf(hub).getBackups().get(0).getName());
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        // The row title is the file name without its extension: "home.backup" shows "home".
        assertEquals("home", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void createWritesTheChosenPartsIntoTheFolder() throws Exception {
        folderChosen();
        // Starting the launcher creates LauncherAppState; opening each helper's writable database
        // then makes sure the three databases exist before the backup is taken.
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        LauncherAppState state = LauncherAppState.getInstance(app);
        state.launcherProvider.openHelper.getWritableDatabase();
        state.iconCache.iconDb.openHelper.getWritableDatabase();
        state.widgetCache.db.openHelper.getWritableDatabase();
        app.getSharedPreferences("projekt.launcher_preferences", 0).edit().putString("backed_up_key", "yes").commit();
        // A one-byte font, so the primary_font.ttf entry below has something to pack.
        Files.write(ProfileFiles.instance.primaryFontFile().toPath(), new byte[] {7});
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        BackupResetActivity hub = openHubWithBackups(0);

        hub.findViewById(R.id.backup_button).performClick();
        // Dexter asks for storage access; the user allows it.
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, projekt.launcher.TestSupport.allowDexterRequest(hub));
        // The permission grant leads to BackupActivity being started for a result from the hub.
        Intent create = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(BackupActivity.class.getName(), create.getComponent().getClassName());
        // BackupActivity is built from the exact intent the hub started, extras included.
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, create).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title becomes the file name: "mine" is saved as "mine.backup".
        backup.getBinding().title.setText("mine");
        backup.findViewById(R.id.backup_apply).performClick();
        // The activity finishes once the zip has been written, so finishing marks the end of the
        // work.
        waitFor(backup::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(backup).getResultCode());
        List<String> parts = entries(new File(folder, "mine.backup"));
        // Every part set up above must be in the zip, the wallpaper included.
        for (String part : new String[] {"preview.png", "projekt.launcher_preferences.xml", "primary_font.ttf",
                "launcher.db", "app_icons.db", "widgetpreviews.db", "wallpaper.png"}) {
            assertTrue(part, parts.contains(part));
        }
        assertEquals(app.getString(R.string.backup_successful, "mine.backup"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreWritesTheBackupBack() throws Exception {
        folderChosen();
        // Restoring needs LauncherAppState; the long-press test without this call closes its
        // progress and shows no toast.
        LauncherAppState.getInstance(app);
        writeBackup("old.backup");
        BackupResetActivity hub = openHubWithBackups(1);
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);

        // A tap opens RestoreActivity with a plain start, not for a result.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class, open).setup().get();
        CheckBox settings = restore.findViewById(R.id.checkbox_settings);
        // The boxes are ticked only after the backup has been read in the background, so a ticked
        // settings box means loading is done.
        waitFor(settings::isChecked);
        assertTrue(((CheckBox) restore.findViewById(R.id.checkbox_homescreen)).isChecked());
        restore.findViewById(R.id.backup_apply).performClick();
        waitFor(() -> app.getString(R.string.restore_successfull).equals(ShadowToast.getTextOfLatestToast()));
        // The restart 500 ms later: the next start reads the settings the restart leaves on disk.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        // The restored font holds the backup's three bytes, not the empty file from fresh start.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(ProfileFiles.instance.primaryFontFile().toPath()));
        // Read from the file on disk under the app's shared_prefs directory, not through
        // getSharedPreferences.
        String prefs = new String(Files.readAllBytes(new File(app.getFilesDir().getParent(), "shared_prefs/projekt.launcher_preferences.xml").toPath()));
        assertTrue(prefs.contains("restored_key"));
        // The home screen now holds the single row writeBackup put in launcher.db.
        try (Cursor c = LauncherAppState.getInstance(app).launcherProvider.openHelper.getReadableDatabase()
                .rawQuery("SELECT title FROM favorites", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Backed up", c.getString(0));
        }
        assertNotNull(WallpaperManager.getInstance(app).getDrawable());
    }

    @Test
    public void aBackupGoneBeforeApplyIsNotReportedRestored() throws Exception {
        // No folderChosen here: RestoreActivity is opened straight with a document Uri under the
        // tree.
        LauncherAppState.getInstance(app);
        File backup = writeBackup("old.backup");
        Uri uri = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree, "root/old.backup");
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class, new Intent().setData(uri)).setup().get();
        waitFor(((CheckBox) restore.findViewById(R.id.checkbox_settings))::isChecked);
        // The file is deleted after the screen has loaded it, so only the apply step meets the
        // missing file.
        assertTrue(backup.delete());

        View apply = restore.findViewById(R.id.backup_apply);
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The apply button being enabled again marks that the failed restore has ended; no toast
        // may have been shown, neither success nor any other.
        waitFor(apply::isEnabled);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Long-presses the only row and returns the share row of the dialog that opens.
     */
    private View longPressFirst(BackupResetActivity hub) throws InterruptedException {
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performLongClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.share_container);
    }

    @Test
    public void shareSendsTheBackupFileWithReadAccess() throws Exception {
        folderChosen();
        writeBackup("old.backup");
        BackupResetActivity hub = openHubWithBackups(1);
        // The Uri the list holds for the backup; the share intent must carry this same Uri.
        Uri file = listOf(hub).getBackups().get(0).getUri();

        longPressFirst(hub).performClick();

        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without the read grant flag the receiving app could not open the document Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteRemovesTheBackupFile() throws Exception {
        folderChosen();
        File backup = writeBackup("old.backup");
        BackupResetActivity hub = openHubWithBackups(1);

        longPressFirst(hub);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_container).performClick();

        // The file is checked right after the click with no wait, so deletion happens before the
        // click returns; only the list update is awaited.
        assertFalse(backup.exists());
        waitFor(() -> listOf(hub).getItemCount() == 0);
        // An empty list shows the placeholder.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.no_backups_placeholder).getVisibility());
    }

    @Test
    public void importTakesTheOtherLaunchersHomeScreenOnTheNextStart() throws Exception {
        folderChosen();
        // Another launcher installed and enabled, under the package name whose settings authority
        // FavoritesProvider is registered on.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.android.launcher3";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(other);
        MatrixCursor favorites = new MatrixCursor(new String[] {"_id", "title", "container", "screen", "cellX", "cellY", "itemType"});
        // One item: container -100, screen 0, cell (2, 3), item type 0; cellY 3 is checked after
        // the import.
        favorites.addRow(new Object[] {1, "Imported", -100, 0, 2, 3, 0});
        // Set before registration, because the provider instance Robolectric creates reads this
        // static field.
        FavoritesProvider.rows = favorites;
        Robolectric.setupContentProvider(FavoritesProvider.class, "com.android.launcher3.settings");
        BackupResetActivity hub = openHubWithBackups(0);

        hub.findViewById(R.id.import_button).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the first entry of the list of launchers to import from.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // Choosing only records the source package in the device preferences; the home screen is
        // taken on the next launcher start.
        assertEquals("com.android.launcher3", ActivityInfoUtils.getDevicePrefs(app).getString("data_import_src_pkg", null));

        Robolectric.buildActivity(ProjektLauncher.class).setup();
        try (Cursor c = LauncherAppState.getInstance(app).launcherProvider.openHelper.getReadableDatabase()
                .rawQuery("SELECT title, cellX, cellY FROM favorites", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Imported", c.getString(0));
            // The imported row keeps its cellY of 3 from the other launcher.
            assertEquals(3, c.getInt(2));
        }
        // The key is removed once the import has run, so it happens on one start only.
        assertFalse(ActivityInfoUtils.getDevicePrefs(app).contains("data_import_src_pkg"));
    }

    @Test
    public void longPressRestoreRestoresEveryPartTheBackupHolds() throws Exception {
        folderChosen();
        // LauncherAppState exists, so unlike the test below the restore can write the home-screen
        // database.
        LauncherAppState.getInstance(app);
        writeBackup("old.backup");
        BackupResetActivity hub = openHubWithBackups(1);

        longPressFirst(hub);
        ShadowDialog.getLatestDialog().findViewById(R.id.restore_container).performClick();
        // The long press restores without the restore screen or its boxes, every part the backup
        // holds.
        waitFor(() -> app.getString(R.string.restore_successfull).equals(ShadowToast.getTextOfLatestToast()));

        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(ProfileFiles.instance.primaryFontFile().toPath()));
        // Exactly one toast: the success message, with no error shown beside it.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void longPressRestoreWithNoHomeScreenDatabaseClosesItsProgressUnreported() throws Exception {
        folderChosen();
        writeBackup("old.backup");
        BackupResetActivity hub = openHubWithBackups(1);

        longPressFirst(hub);
        ShadowDialog.getLatestDialog().findViewById(R.id.restore_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the newest dialog is the restore progress, opened after the long-press
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        // The progress closes but neither success nor failure is reported by a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFileThatIsNoBackupIsRefusedByTheRestoreScreen() throws Exception {
        // Three bytes with the .backup extension but no zip structure.
        File junk = new File(folder, "junk.backup");
        Files.write(junk.toPath(), new byte[] {1, 2, 3});
        Uri uri = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree, "root/junk.backup");
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class, new Intent().setData(uri)).setup().get();
        // The restore screen closes itself after trying to read the file, with the invalid-backup
        // message.
        waitFor(restore::isFinishing);
        assertEquals(app.getString(R.string.backup_reset_restore_invalid), ShadowToast.getTextOfLatestToast());
    }

    /** The other launcher's settings provider: its favorites table. */
    public static class FavoritesProvider extends android.content.ContentProvider {
        /**
         * Static so the instance Robolectric creates sees the cursor the test set; it stays set
         * for later tests in the same class.
         */
        static Cursor rows;
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same cursor for every query, whatever Uri, projection, selection or order is
         * asked.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
